/*
 * Holds the state of the family member form and starts its network calls. Each call runs on the io
 * scheduler, delivers on the main thread and hands its result to an observer that receives this
 * view model. Each public LiveData is the same object as its private field. They start as an empty
 * relation list, an empty title and subtitle, loading false, and a loading update result.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.IdRelation
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.SignUpFamilyMemberReqRes
import com.daltetix.opd.api.model.UpdateFamilyMemberProfileReq
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class FamilyMemberFormViewModel (private val oyeHelpService: OyeHelpService, private val application:Application): AndroidViewModel(application) {

    private val relations = MutableLiveData<List<IdRelation>>().apply { value = ArrayList<IdRelation>() }
    val relationsLiveData: MutableLiveData<List<IdRelation>> = relations

    private val title = MutableLiveData<String>().apply { value = "" }
    val titleLiveData: MutableLiveData<String> = title

    private val subtitle = MutableLiveData<String>().apply { value = "" }
    val subtitleLiveData: MutableLiveData<String> = subtitle

    private val loading = MutableLiveData<Boolean>().apply { value = false }
    val loadingLiveData: MutableLiveData<Boolean> = loading

    private var updateResult = MutableLiveData<Resource<String>>().apply { value = Resource.loading(null) }
    /**
     * Only this class can swap in another LiveData, though holders can still set values on the
     * current one.
     */
    var updateResultLiveData: MutableLiveData<Resource<String>> = updateResult
        private set

    fun loadRelations(){
        oyeHelpService.getAllRelations().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(RelationListObserver(this))
    }

    fun addNewFamilyMember(signUpFamilyMemberReqRes: SignUpFamilyMemberReqRes){
        oyeHelpService.addNewFamilyMember(signUpFamilyMemberReqRes).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                FamilyMemberObserver(this))
    }

    fun updateFamilyMemberProfile(updateProfileReq: UpdateFamilyMemberProfileReq){
        // LiveData.setValue must run on the main thread, so this method must be called from it.
        // Loading turns on before the request starts.
        loading.value = true
        oyeHelpService.updateFamilyMemberProfile(updateProfileReq).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(AccountResponseObserver(this))
    }
}
