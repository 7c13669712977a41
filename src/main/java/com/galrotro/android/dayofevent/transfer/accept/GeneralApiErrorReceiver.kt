/*
 * Adapts TransferAcceptFragment to ApiErrorReceiver by showing each ApiError through
 * FragmentUtils.showError; resetError does nothing, so a reset clears nothing.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.error.ApiError

internal class GeneralApiErrorReceiver(
    private val fragment: TransferAcceptFragment
) : ApiErrorReceiver {

    override fun resetError() {
        // no-op
    }

    override fun showError(apiError: ApiError) {
        FragmentUtils.showError(fragment, apiError)
    }
}
