/*
 * Shows an API error in a TextView, choosing which of the error's messages to use by messageType,
 * and hides the view with GONE on reset.
 */
package com.galrotro.android.ui.error

import android.view.View
import android.widget.TextView

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.CheckoutApiErrorMessageType

class TextViewTextErrorReceiver(private val messageType: CheckoutApiErrorMessageType, val view: TextView) :
    ApiErrorReceiver {
    init {
        // Without this, requestFocus in showError would do nothing in touch mode for a TextView
        // that is not otherwise focusable.
        view.isFocusableInTouchMode = true
    }

    override fun resetError() {
        view.visibility = View.GONE
    }

    override fun showError(apiError: ApiError) {
        // Types not listed here use the plain message.
        val specificErrorMessage = when (messageType) {
            CheckoutApiErrorMessageType.VERBOSE_MESSAGE -> apiError.getVerboseMessageOrMessageIfEmpty()
            CheckoutApiErrorMessageType.SHORT_MESSAGE -> apiError.getShortMessageOrMessageIfEmpty()
            CheckoutApiErrorMessageType.HINT_MESSAGE -> apiError.getHintMessageOrMessageIfEmpty()
            CheckoutApiErrorMessageType.MESSAGE -> apiError.message
            else -> apiError.message
        }
        view.text = specificErrorMessage
        view.visibility = View.VISIBLE
        view.requestFocus()
    }
}
