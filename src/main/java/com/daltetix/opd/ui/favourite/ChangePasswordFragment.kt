/*
 * Shows a change-password form and sends it through ChangePasswordViewModel once validateInputs
 * accepts the two password fields. onAttach requires the host activity to implement
 * OnFragmentInteractionListener. onCreateView inflates the binding and passes this fragment to
 * separate click listener objects. onActivityCreated builds the view model from viewModelFactory
 * and observes changePasswordLive with a PasswordChangeObserver. viewModelFactory must be assigned
 * before onActivityCreated runs. The listener and observer classes read binding and viewModel
 * directly, so neither is private.
 */
package com.daltetix.opd.ui.favourite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.daltetix.opd.R
import com.daltetix.opd.databinding.FragmentChangePasswordBinding
import com.daltetix.opd.di.FragmentCallbacks
import com.daltetix.opd.factory.ChangePasswordViewModel
import com.daltetix.opd.util.DialogUtils
import com.daltetix.opd.util.autoCleared

/**
 * Contract for Change password
 */
class ChangePasswordFragment : Fragment(), FragmentCallbacks {

    /**
     * Set in onAttach to the host activity, which must implement OnFragmentInteractionListener.
     */
    internal var listener: OnFragmentInteractionListener? = null

    private val bindingDelegate = autoCleared<FragmentChangePasswordBinding>()
    var binding by bindingDelegate
    lateinit var viewModelFactory: ViewModelProvider.Factory

    internal lateinit var viewModel: ChangePasswordViewModel


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // while the view model outlives the view.
        viewModel.changePasswordLive.observe(viewLifecycleOwner, PasswordChangeObserver(this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails at attach time with a
        // RuntimeException naming the context.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false, so the fragment machinery adds the root to the container;
        // binding is set here, before any click or observer can read it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false)
        binding.cancelButton.setOnClickListener(SubmitPasswordClickListener(this))
        binding.submitButton.setOnClickListener(RetryClickListener(this))
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Checks the rules in order and stops at the first one that fails, showing a red snackbar and
     * returning false: new password empty, then confirm password empty, then mismatch. For
     * example, "abc1" and "abc2" pass both emptiness checks and are caught by the comparison.
     */
    internal fun validateInputs(): Boolean {
        if (binding.etNewPassword.text?.isNullOrEmpty()!!) {
            activity?.let {
                val errorMessage = getString(R.string.error_new_password)
                DialogUtils.showSnackbar(errorMessage, it, R.color.red)
            }
            return false
        }
        if (binding.etConfirmPassword.text?.isNullOrEmpty()!!) {
            activity?.let {
                val errorMessage = getString(R.string.error_confirm_password)
                DialogUtils.showSnackbar(errorMessage, it, R.color.red)
            }
            return false
        }
        // Both fields are already known to be non-empty here, so only the text comparison decides
        // the result.
        if (!binding.etNewPassword.text?.isNullOrEmpty()!! && !binding.etConfirmPassword.text?.isNullOrEmpty()!!) {
            if (binding.etNewPassword.text.toString() != binding.etConfirmPassword.text.toString()) {
                activity?.let {
                    val errorMessage = getString(R.string.error_new_confirm_password)
                    DialogUtils.showSnackbar(errorMessage, it, R.color.red)
                    return false
                }
            }
        }

        return true
    }

    interface OnFragmentInteractionListener {
        fun onInteraction()
    }

    companion object {
        /**
         * The empty Bundle gives onCreate a non-null arguments object.
         */
        fun newInstance() =
            ChangePasswordFragment().apply {
                arguments = Bundle()
            }
    }
}
