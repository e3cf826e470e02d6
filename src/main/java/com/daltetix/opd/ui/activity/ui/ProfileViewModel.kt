package com.daltetix.opd.ui.activity.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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
) : ViewModel() {

    private val loadingData = MutableLiveData<Boolean>().apply { b(false) }

    val loading: MutableLiveData<Boolean> get() = loadingData

    private val accountData = MutableLiveData<Account>().apply { b(null) }

    val account: MutableLiveData<Account> get() = accountData

    /**
     * Both result holders are given Resource.loading(null) at creation, before any save has run.
     */
    private val primaryResult = MutableLiveData<Resource<String>>().apply {
        b(Resource.loading(null))
    }

    val primaryResource: MutableLiveData<Resource<String>>
        get() = primaryResult

    private val secondaryResult = MutableLiveData<Resource<String>>().apply {
        b(Resource.loading(null))
    }

    val secondaryResource: MutableLiveData<Resource<String>>
        get() = secondaryResult

    private val citiesSource = MutableLiveData<List<IdName>>().apply {
        b(ArrayList<IdName>())
    }

    val cities: MutableLiveData<List<IdName>>
        get() = citiesSource

    private val statesSource = MutableLiveData<List<IdName>>().apply {
        b(ArrayList<IdName>())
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

    private fun fetchProfileStatus() {
        oyeHelpService.getDoctorProfileStatus()
            .b(Schedulers.b())
            .a(AndroidSchedulers.b())
            .a(profileStatusObserver)
    }

    fun loadAccount() {
        // loading gets true here and false in both onNext and onError. onComplete leaves it alone,
        // so only those two paths end the loading state.
        loading.b(true)
        oyeHelpService.getDoctorAccount()
            .b(Schedulers.b())
            .a(AndroidSchedulers.b())
            .a(object : Observer<Resource<Account>> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(res: Resource<Account>) {
                    // res.data may be null and is passed on unchanged.
                    accountData.b(res.data)
                    loading.b(false)

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    loading.b(false)
                }

                override fun onComplete() {}
            })
    }

    /**
     * On failure the stack trace is printed and no new list is passed to citiesSource, so
     * observers keep the previous cities.
     */
    fun loadCities(stateId: Int) {
        oyeHelpService.getCitiesByStateID(stateId)
            .b(Schedulers.b())
            .a(AndroidSchedulers.b())
            .a(object : Observer<List<IdName>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: List<IdName>) {
                    citiesSource.b(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()

                }

            })

    }

    /**
     * Same as loadCities: a failed request leaves statesSource with its previous list.
     */
    fun loadStates(countryID: Int) {
        oyeHelpService.getStatesByCountryID(countryID)
            .b(Schedulers.b())
            .a(AndroidSchedulers.b())
            .a(object : Observer<List<IdName>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: List<IdName>) {
                    statesSource.b(t)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * The returned account is ignored. Success always reports the fixed success_profile_saved
     * text, and errors report the throwable's message.
     */
    fun updateProfile(updateProfileReq: UpdateProfileReq) {
        loading.b(true)
        oyeHelpService.updateProfile(updateProfileReq).b(Schedulers.b())
            .a(AndroidSchedulers.b())
            .a(object : Observer<Resource<Account>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(res: Resource<Account>?) {
                    primaryResult.b(Resource.success(application.getString(R.string.success_profile_saved)))
                    loading.b(false)

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    primaryResult.b(Resource.error(e.message!!, null))
                    loading.b(false)

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * Same flow as updateProfile with the request type that has no email. Both write to
     * primaryResult, so observers cannot tell which call produced the result.
     */
    fun updateProfileWithoutEmail(updateProfileWithoutEmailReq: UpdateProfileReqWithoutEmail) {
        loading.b(true)
        oyeHelpService.updateProfileWithoutEmail(updateProfileWithoutEmailReq).b(Schedulers.b())
            .a(AndroidSchedulers.b())
            .a(object : Observer<Resource<Account>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(res: Resource<Account>?) {
                    primaryResult.b(Resource.success(application.getString(R.string.success_profile_saved)))
                    loading.b(false)

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    primaryResult.b(Resource.error(e.message!!, null))
                    loading.b(false)

                }

                override fun onComplete() {

                }

            })
    }

    /**
     * profileId and status may be null and are passed through unchanged.
     */
    fun loadFamilyMembers(profileId: Int?, status: Int?) {
        oyeHelpService.getFamilyMembers(profileId, status)
            .b(Schedulers.b())
            .a(AndroidSchedulers.b())
            .a(object : Observer<Resource<FamilyMembersRes>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(res: Resource<FamilyMembersRes>) {
                    familyMembers.b(res)
                }

                override fun onError(e: Throwable) {
                    // Any failure is replaced by the generic default_error_msg, so the cause never
                    // reaches observers.
                    familyMembers.b(Resource.error(application.getString(R.string.default_error_msg), null))
                }

                override fun onComplete() {

                }
            })

    }

}
