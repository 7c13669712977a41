/*
 * Builds a one-shot error dialog that carries its callback in memory only. create() logs the error
 * and sets both fields, onCreate closes an instance that has no callback, onCreateDialog shows the
 * error's message with an OK button, and onDismiss runs the callback.
 */
package com.galrotro.android.payoutmethods

import android.app.Dialog
import android.os.Bundle
import android.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.model.error.ApiError

/**
 * Shows an API error and, once it is dismissed, runs the navigation callback. The callback is not
 * kept across recreation, so a recreated modal closes itself.
 */
internal class TransientNavigationModal : DialogFragment() {

    private var navigationCallback: (() -> Unit)? = null
    private var error: ApiError? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (navigationCallback == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(error?.getVerboseMessageOrMessageIfEmpty())
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether by the OK button, whose null listener only closes the
        // dialog, or by cancelling.
        navigationCallback?.invoke()
    }

    companion object {
        private const val TAG = "TransientNavigationModal"

        fun create(navigationCallback: () -> Unit, error: ApiError, logger: Logger): TransientNavigationModal {
            // Logged before the fragment is built, so it is logged even if the modal is never
            // shown.
            logger.d(TAG, "Showing error: ${error.getVerboseMessageOrMessageIfEmpty()}")
            return TransientNavigationModal().also {
                it.navigationCallback = navigationCallback
                it.error = error
            }
        }
    }
}
