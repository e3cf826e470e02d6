/*
 * Signs the user out automatically when this screen's activity is created, showing a status text
 * meanwhile. onActivityCreated builds the view model from the factory, clears payment checkout
 * data, builds the sign-out and deregistration requests, then deregisters the device. When that
 * call ends, SignOutAction asks the view model to sign out, and SignOutResultObserver reacts to
 * the resulting state. onCreateView runs before onActivityCreated and sets textView, which
 * ToolsTextObserver writes to.
 */
package com.daltetix.opd.ui.activity.ui.tools

import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.api.OyeHelpService
import com.daltetix.opd.api.model.FCMRegisterReq
import com.daltetix.opd.api.model.SignOutReq
import com.daltetix.opd.di.FragmentCallbacks
import com.razorpay.Checkout
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ToolsFragment : Fragment(), FragmentCallbacks {

    private lateinit var toolsViewModel: ToolsViewModel

    /**
     * Must be assigned before onActivityCreated, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var oyeHelpService: OyeHelpService

    lateinit var textView: TextView
    /**
     * Null until onActivityCreated sets it; SignOutAction reads it with a non-null assertion.
     */
    private var signOutReq: SignOutReq? = null

    // Accessors used by the sign-out callbacks outside this class
    companion object {
        fun getSignOutReq(fragment: ToolsFragment) = fragment.signOutReq
        fun getViewModel(fragment: ToolsFragment) = fragment.toolsViewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolsViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(ToolsViewModel::class.java)

        toolsViewModel.text.observe(viewLifecycleOwner, ToolsTextObserver(this))

        Checkout.clearUserData(activity)

        // The ANDROID_ID goes into both requests, tying deregistration and sign-out to this
        // device.
        val androidId = Settings.Secure
            .getString(activity?.contentResolver, Settings.Secure.ANDROID_ID)

        val platform: String = getString(R.string.platform)

        signOutReq = SignOutReq(platform, androidId)

        val fcmRegisterReq = FCMRegisterReq(androidId)
        // SignOutAction starts sign-out; it also runs when this call fails, so sign-out
        // still goes ahead.
        oyeHelpService.deRegisterDevice(fcmRegisterReq)
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SignOutAction(this), IgnoreErrorConsumer)

        // LiveData hands its latest state to a newly active observer, so a result set before this
        // line is not missed.
        toolsViewModel.signOutState.observe(viewLifecycleOwner, SignOutResultObserver(this))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_tools, container, false)
        textView = root.findViewById(R.id.text_tools)
        return root
    }

}
