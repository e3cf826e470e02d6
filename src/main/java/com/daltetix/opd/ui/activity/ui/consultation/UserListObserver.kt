package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.User

class UserListObserver(val viewModel: ConsultationViewModel) : f.a.a.b.k<Any>
{
    override fun a(d: f.a.a.c.c?)
    {
    }

    override fun a(e: Throwable?)
    {
        e?.printStackTrace()
        viewModel.userList.b(Resource.error(e?.localizedMessage!!, null))
    }

    override fun a(res: Any?)
    {
        // At runtime only the BaseResponse type is checked. A wrong element type fails later, when
        // users are read.
        handleUserList(res as BaseResponse<List<User>>?)
    }

    override fun onComplete()
    {
    }

    fun handleUserList(profile: BaseResponse<List<User>>?)
    {
        val users = profile?.data
        // A null response or null data makes !! throw. An empty list posts nothing.
        if (users?.isNotEmpty()!!)
        {
            val list = ArrayList<IdName>()
            for (user in users)
            {
                // Users without an id are left out. A null first or last name appears as "null" in
                // the text.
                user.id?.let {
                    list.add(IdName(it, "${user.firstName} ${user.last_name}"))
                }

            }
            viewModel.userList.b(Resource.success(list))
        }
    }

}
