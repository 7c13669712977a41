/*
 * Passes each API error to the host fragment's standard error display; resetting has nothing to
 * undo, so `resetError` is empty.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.error.ApiError

internal class GeneralErrorReceiver(
    private val host: LegacyTicketSaleFragment
) : ApiErrorReceiver {

    override fun resetError() {
    }

    override fun showError(error: ApiError) {
        FragmentUtils.showError(host, error)
    }
}
