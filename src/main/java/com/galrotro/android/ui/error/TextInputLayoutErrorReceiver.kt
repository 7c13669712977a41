/*
 * Shows an API error's message as the error text of a TextInputLayout and moves focus to a target
 * view; resetting clears that error text.
 */
package com.galrotro.android.ui.error

import android.view.View

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError

class TextInputLayoutErrorReceiver(val inputLayout: TextInputLayout, val targetView: View) : ApiErrorReceiver {

    init {
        inputLayout.isHintAnimationEnabled = true
    }

    override fun resetError() {
        inputLayout.error = null
    }

    override fun showError(apiError: ApiError) {
        inputLayout.error = apiError.message
        targetView.requestFocus()
    }
}
