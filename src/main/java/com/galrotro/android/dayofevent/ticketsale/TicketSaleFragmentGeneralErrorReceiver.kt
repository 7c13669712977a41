/*
 * Forwards each non-null API error to FragmentUtils.showError for the ticket-sale fragment; a null
 * error shows nothing, and resetError does nothing.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.domain.common.model.error.ApiError

internal class TicketSaleFragmentGeneralErrorReceiver(
    private val fragment: TicketSaleFragment
) : ApiErrorReceiver {

    override fun resetError() {
    }

    override fun showError(e: ApiError?) {
        e?.let {
            FragmentUtils.showError(fragment, e)
        }
    }
}
