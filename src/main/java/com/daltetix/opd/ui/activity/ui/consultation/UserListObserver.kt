/*
 * Turns a user-list response into id and name pairs for the view model's userList holder. onNext
 * hands each response to handleUserList. An error posts the throwable's localized message, or its
 * description when that message is null.
 */
package com.daltetix.opd.ui.activity.ui.consultation

import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.User
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Observer

class UserListObserver(val viewModel: ConsultationViewModel) : Observer<BaseResponse<List<User>>?>
{
    override fun onSubscribe(d: Disposable)
    {
    }

    override fun onError(e: Throwable)
    {
        e?.printStackTrace()
        viewModel.userList.value = Resource.error(e.localizedMessage ?: e.toString(), null)
    }

    override fun onNext(res: BaseResponse<List<User>>?)
    {
        handleUserList(res)
    }

    override fun onComplete()
    {
    }

    /**
     * Builds each name as the first name and last_name joined by a single space.
     */
    fun handleUserList(profile: BaseResponse<List<User>>?)
    {
        val users = profile?.data
        // A null response, null data or an empty list posts nothing.
        if (!users.isNullOrEmpty())
        {
            val list = ArrayList<IdName>()
            for (user in users)
            {
                // Users without an id are skipped, so if no user has an id, an empty list is still
                // posted as a success.
                user.id?.let {
                    list.add(IdName(it, "${user.firstName} ${user.last_name}"))
                }

            }
            viewModel.userList.value = Resource.success(list)
        }
    }

}
