/*
 * Shows and clears API errors in the fragment's error text view. resetError hides the view.
 * showError fills it with the error's verbose message, or with its plain message if the verbose
 * one is empty, hides it when that text is empty, and then requests focus on it.
 */
package com.galrotro.android.payoutmethods

import android.view.View
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.error.ApiError

internal class PayoutMethodInfoEntryErrorReceiver(
    private val fragment: PayoutMethodInfoEntryFragment
) : ApiErrorReceiver {

    override fun resetError() {
        with(fragment) {
            binding.error.visibility = View.GONE
        }
    }

    override fun showError(error: ApiError) {
        with(fragment) {
            binding.error.setTextOrGoneIfEmpty(error?.getVerboseMessageOrMessageIfEmpty())
            binding.error.requestFocus()
        }
    }
}
