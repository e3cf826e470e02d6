/*
 * Holds LiveData state for permissions and family members and starts the matching OyeHelpService
 * requests. Each request runs on the io scheduler, delivers on the main thread and is handed to
 * its own observer class, which writes results back into this model's LiveData fields. The three
 * fetch methods add their subscription to disposables, which onCleared disposes.
 */
package com.daltetix.opd.ui.activity.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.Permission
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.UpdateFamilyMemberPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class PermissionsViewModel(private val oyeHelpService: OyeHelpService, private val application: Application) : ViewModel() {
    /**
     * Every LiveData here except familyMembersResource starts with a value, so observers get an
     * empty list, empty text, false or a loading Resource before any request returns.
     */
    val allPermissions = MutableLiveData<List<Permission>>().apply { value = arrayListOf() }
    val grantedPermissions = MutableLiveData<List<Permission>>().apply { value = arrayListOf() }
    val message = MutableLiveData<String>().apply { value = "" }
    val loading = MutableLiveData<Boolean>().apply { value = false }
    private val signUpResource = MutableLiveData<Resource<String?>>().apply { value = Resource.loading(null) }
    val updateResource = MutableLiveData<Resource<String?>>().apply { value = Resource.loading(null) }
    val familyMembersResource = MutableLiveData<Resource<FamilyMembersRes?>>()
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }


    fun fetchFamilyMembers(page: Int?, pageSize: Int?) {
        oyeHelpService.getAllFamilyMembers(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(FamilyMembersCallback(this))
    }

    fun fetchGrantedPermissions(linkedUserId: Int?, linkedPatientId: Int?) {
        // The IDs are turned into strings through templates, so a null ID is sent as the text
        // "null".
        oyeHelpService.getGrantedPermissions("$linkedUserId", "$linkedPatientId")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(GrantedPermissionsObserver(this))
    }
    fun fetchAllPermissions() {
        oyeHelpService.getAllPermissions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposables.add(it) }
            .subscribe(PermissionsCallback(this))
    }



    fun updatePermissions(request: UpdateFamilyMemberPermissions) {
        // loading stays true until UpdatePermissionsObserver sets it back to false in onNext or
        // onError.
        loading.value = true
        oyeHelpService
            .updateFamilyMemberPermission(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpdatePermissionsObserver(this))
    }

}
