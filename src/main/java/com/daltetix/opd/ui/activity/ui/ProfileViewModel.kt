package com.daltetix.opd.ui.activity.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.AndroidViewModel
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.Account
import com.daltetix.opd.api.model.BaseResponse
import com.daltetix.opd.api.model.FamilyMembersRes
import com.daltetix.opd.api.model.IdName
import com.daltetix.opd.api.model.ProfileStatusRes
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.api.model.UpdateProfileReq
import com.daltetix.opd.api.model.UpdateProfileReqWithoutEmail
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Holds the profile, state and city lists, save results and family members for the profile
 * screens. Each public property returns its private backing holder.
 */
class ProfileViewModel(
    private val oyeHelpService: OyeHelpService,
    private val application: Application
) : AndroidViewModel(application) {

    private val loadingData = MutableLiveData<Boolean>().apply { value = false }

    val loading: MutableLiveData<Boolean> get() = loadingData

    private val accountData = MutableLiveData<Account>().apply { value = null }

    val account: MutableLiveData<Account> get() = accountData

    /**
     * Both result holders are given Resource.loading(null) at creation, before any save has run.
     */
    private val primaryResult = MutableLiveData<Resource<String>>().apply {
        value = Resource.loading(null)
    }

    val primaryResource: MutableLiveData<Resource<String>>
        get() = primaryResult

    private val secondaryResult = MutableLiveData<Resource<String>>().apply {
        value = Resource.loading(null)
    }

    val secondaryResource: MutableLiveData<Resource<String>>
        get() = secondaryResult

    private val citiesSource = MutableLiveData<List<IdName>>().apply {
        value = ArrayList<IdName>()
    }

    val cities: MutableLiveData<List<IdName>>
        get() = citiesSource

    private val statesSource = MutableLiveData<List<IdName>>().apply {
        value = ArrayList<IdName>()
    }

    val states: MutableLiveData<List<IdName>>
        get() = statesSource

    /**
     * Unlike the other holders, familyMembers gets no initial value, so observers see nothing
     * until loadFamilyMembers returns.
     */
    val familyMembers = MutableLiveData<Resource<FamilyMembersRes>>()

    private val profileStatusObserver = object : Observer<BaseResponse<ProfileStatusRes>> {
        override fun onSubscribe(d: Disposable) {}

        override fun onNext(res: BaseResponse<ProfileStatusRes>) {}

        override fun onError(e: Throwable) {}

        override fun onComplete() {}
    }

    fun fetchProfileStatus() {
        oyeHelpService.getDoctorProfileStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileStatusObserver(this))
    }

    fun loadAccount() {
        // loading gets true here and false in both onNext and onError. onComplete leaves it alone,
        // so only those two paths end the loading state.
        loading.value = true
        oyeHelpService.getDoctorAccount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<BaseResponse<Account>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(res: BaseResponse<Account>) {
                    // res.data may be null and is passed on unchanged.
                    accountData.value = res.data
                    loading.value = false

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loading.value = false
                }

                override fun onComplete() {}
            })
    }

    /**
     * CitiesObserver puts a "select city" entry first and publishes the cities in the states
     * holder; a failure leaves the previous list.
     */
    fun loadCities(stateId: Int) {
        oyeHelpService.getCitiesByStateID(stateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CitiesObserver(this))

    }

    /**
     * StatesObserver puts a "select state" entry first and publishes the states in the cities
     * holder, the list the state picker reads; a failure leaves the previous list.
     */
    fun loadStates(countryID: Int) {
        oyeHelpService.getStatesByCountryID(countryID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StatesObserver(this))
    }

    /**
     * The returned account is ignored. A "SUCCESS" response or an error (with the parsed error
     * body) goes to secondaryResource (AccountResultObserver).
     */
    fun updateProfile(updateProfileReq: UpdateProfileReq) {
        loading.value = true
        oyeHelpService.updateProfile(updateProfileReq).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AccountResultObserver(this))
    }

    /**
     * Same endpoint as updateProfile with the request type that has no email. A "SUCCESS"
     * response refreshes the profile status (AccountRefreshObserver), whose result and any error
     * go to primaryResource.
     */
    fun updateProfileWithoutEmail(updateProfileWithoutEmailReq: UpdateProfileReqWithoutEmail) {
        loading.value = true
        oyeHelpService.updateProfileWithoutEmail(updateProfileWithoutEmailReq).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AccountRefreshObserver(this))
    }

    /**
     * One page of family members, page_size count at a time.
     */
    fun loadFamilyMembers(page: Int?, count: Int?) {
        oyeHelpService.getAllFamilyMembers(page, count)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ProfileFamilyMembersObserver(this))

    }

}
