/*
 * Reacts to change-password results. On success it clears the form, shows a green message and
 * finishes the activity one second later. On error it shows the result's message in red. The form
 * fields are reached through the fragment's binding. The delayed finish runs through
 * FinishActivityRunnable, which reads the fragment back from this observer.
 */
package com.daltetix.opd.ui.favourite

import android.content.Context
import android.os.Handler
import androidx.lifecycle.Observer
import com.daltetix.opd.R
import com.daltetix.opd.api.model.Resource
import com.daltetix.opd.util.DialogUtils

class PasswordChangeObserver(internal val fragment: ChangePasswordFragment) : Observer<Resource<String>?> {
    override fun onChanged(t: Resource<String>?) {
        handleResult(t)

    }

    fun handleResult(result: Resource<String>?) {
        // The status is matched by its enum name. A null result, a null status or any other status
        // does nothing.
        when (result?.status?.name) {
            "SUCCESS" -> {
                fragment.binding.phoneInput?.setText("")
                fragment.binding.etNewPassword?.setText("")
                fragment.binding.etConfirmPassword?.setText("")
                fragment.binding.etConfirmPassword?.clearFocus()

                fragment.activity?.let {
                    val message = it.getString(R.string.msg_change_password)
                    message?.let { it1 ->
                        DialogUtils.showSnackbar(
                            it1,
                            fragment.requireActivity(),
                            R.color.green
                        )
                    }
                }

                // Handler() binds to the calling thread's looper, so the delayed finish runs on
                // the thread that delivered the result.
                val handler = Handler()
                // The 1000 ms delay keeps the success snackbar visible for about a second before
                // the activity finishes.
                handler.postDelayed(FinishActivityRunnable(this), 1000)
            }
            "ERROR" -> {
                // No snackbar is shown when the error carries no message.
                result?.message?.let { DialogUtils.showSnackbar(it, fragment.activity as Context, R.color.redColor) }
            }
        }
    }
}
