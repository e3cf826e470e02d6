/*
 * Shows a one-button alert with a message and reports the OK press back to the host activity.
 * create puts the message in the arguments bundle, onCreateDialog reads it back, and onAttach sets
 * the listener that OkClickListener calls.
 */
package com.daltetix.opd.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.daltetix.opd.ui.activity.ui.BookAppointmentActivity

/**
 * Dialog fragment for showing messages.
 */
class MessageDialogFragment : DialogFragment() {
    private var message: String? = ""
    /**
     * Set only when the host is a BookAppointmentActivity. With any other host it stays
     * uninitialized, and pressing OK then throws UninitializedPropertyAccessException.
     */
    lateinit var listener: MessageDialogListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.apply {
            // The message is read from arguments because the framework restores them when it
            // recreates the fragment.
            message=getString("message")
        }
        activity?.let {
            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(it)

            builder.setMessage(message).setPositiveButton("OK", OkClickListener(this))

            // Create the AlertDialog object and return it
            return builder.create() ?: error("Activity cannot be null")
        }
        // Reached only when the fragment has no activity.
        throw IllegalStateException("Activity cannot be null")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if(context is BookAppointmentActivity){
            listener=context
        }
    }

    interface MessageDialogListener{
        fun onConfirmed(fragment: DialogFragment)
    }

    /**
     * Factory for generating instances.
     */
    companion object Factory {
        /**
         * Use this instead of the constructor so the message travels in arguments.
         */
        fun create(message: String): MessageDialogFragment{
            val fragment = MessageDialogFragment()
            val args = Bundle()
            args.putString("message",message)
            fragment.arguments = args
            return fragment
        }
    }
}
