/*
 * A DialogFragment that builds an AlertDialog from texts kept in its arguments bundle and forwards
 * button clicks to a listener field.
 */
package com.dalnovex.majorcineplex.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

/**
 * Two-button alert shown as a DialogFragment. The listener gets this fragment back for each
 * button, so it decides itself whether to dismiss.
 */
class AlertDialogFragment : DialogFragment() {

    interface OnButtonsClickListener {
        fun onFirstButtonClicked(dialogFragment: AlertDialogFragment)
        fun onSecondButtonClicked(dialogFragment: AlertDialogFragment)
    }

    companion object {
        private const val TITLE_KEY = "AlertDialogFragment:TITLE"
        private const val MESSAGE_KEY = "AlertDialogFragment:MESSAGE"
        private const val FIRST_BUTTON_KEY = "AlertDialogFragment:FIRST_BUTTON"
        private const val SECOND_BUTTON_KEY = "AlertDialogFragment:SECOND_BUTTON"

        /**
         * A null second button text shows the alert with the first button only.
         */
        fun newInstance(title: String?, message: String?, firstButtonText: String, secondButtonText: String? = null,
                        listener: OnButtonsClickListener? = null): AlertDialogFragment {
            // The texts go into arguments, so they survive recreation. The listener is a plain
            // field and does not.
            return AlertDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(MESSAGE_KEY, message)
                    putString(FIRST_BUTTON_KEY, firstButtonText)
                    // A null second text is stored as null, and onCreateDialog then adds no second
                    // button.
                    putString(SECOND_BUTTON_KEY, secondButtonText)
                }
                this.listener = listener
            }
        }
    }

    // Kept in a field only, so a dialog recreated by the system has no listener and its buttons
    // just close it.
    var listener: OnButtonsClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments give no title, a null message and an OK button.
        val args = arguments ?: Bundle()
        val builder = AlertDialog.Builder(requireContext())
        args.getString(TITLE_KEY)?.let { builder.setTitle(it) }
        builder.setMessage(args.getString(MESSAGE_KEY))
        // A missing first text falls back to the platform OK string. With a listener, the click
        // goes to it with this fragment, and without one, dismiss is called.
        builder.setPositiveButton(args.getString(FIRST_BUTTON_KEY) ?: getString(android.R.string.ok)) { _, _ ->
            listener?.onFirstButtonClicked(this) ?: dismiss()
        }
        args.getString(SECOND_BUTTON_KEY)?.let { text ->
            builder.setNegativeButton(text) { _, _ ->
                listener?.onSecondButtonClicked(this) ?: dismiss()
            }
        }
        return builder.create()
    }
}
