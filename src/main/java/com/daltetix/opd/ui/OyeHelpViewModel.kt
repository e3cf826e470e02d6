/*
 * Holds family member and IdName state as live data for the screens that share this view model.
 * loadFamilyMembers sets loading and runs the service call on the io scheduler. It then hands the
 * reply on the main thread to FamilyMembersCallback, which writes familyMembers back here.
 */
package com.daltetix.opd.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class OyeHelpViewModel(private val oyeHelpService: OyeHelpService):ViewModel(){
 val familyMembers = MutableLiveData<Resource<FamilyMembersRes>>()
    private val idNameStatus = MutableLiveData<Resource<IdName>>()
    /**
     * idNameData is the same object as idNameStatus, so getIdNames returns the mutable source,
     * which starts in the loading state.
     */
    private val idNameData = idNameStatus
    init {
        idNameStatus.value = Resource.loading(null)
    }
    fun getIdNames(): MutableLiveData<Resource<IdName>> {
        return idNameData
    }

    fun loadFamilyMembers(page:Int?,size:Int?,search:String?){
        familyMembers.value = Resource.loading(null)
        oyeHelpService.getAllFamilyMembers(page, size, search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FamilyMembersCallback(this))
    }
}
