package com.daltetix.opd.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Asks where a report's file comes from: 0 the camera, 1 the gallery, 2 a document. The choice
 * goes to the fragment that showed the dialog, if that fragment is a PickerDialog.Listener.
 */
class PickerDialog : AppCompatDialogFragment() {

    interface Listener {
        fun onSourcePicked(source: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setItems(arrayOf("Camera", "Gallery", "Document")) { _, which ->
                (parentFragment as? Listener)?.onSourcePicked(which)
            }
            .setNegativeButton("Cancel", null)
            .create()
    }

    companion object {
        /**
         * The arguments are kept under "param1" and "param2".
         */
        fun newInstance(param1: String, param2: String) =
            PickerDialog().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
