/*
 * Shows the given message as a short toast, but only when the props flag a general error. It then
 * reports back that the error was shown.
 */
package com.galrotro.android.payout.view

import android.content.Context
import android.widget.Toast
import com.galrotro.android.payout.presentation.props.PayoutProps

private class ShowGeneralErrorToastEffect(
    private val props: PayoutProps.Initialized,
    private val context: Context,
    private val errorMessage: String,
) {
    suspend operator fun invoke() {
        if (props.generalErrorProps.showGeneralError) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            // The acknowledgement comes after the toast is shown. Without it, rerunning this
            // effect with the same props would show the toast again.
            props.generalErrorProps.onGeneralErrorShown()
        }
    }
}
