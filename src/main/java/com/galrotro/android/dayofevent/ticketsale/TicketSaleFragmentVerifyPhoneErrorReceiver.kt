/*
 * Shows a phone-verification error as an indefinite snackbar, and its retry action calls the
 * fragment's sale; resetError does nothing.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.error.ApiError

internal class TicketSaleFragmentVerifyPhoneErrorReceiver(
    private val fragment: TicketSaleFragment
) : ApiErrorReceiver {

    override fun resetError() {
    }

    override fun showError(e: ApiError?) {
        // The text is the error's message, or the default verify-phone text when the error or its
        // message is null. An indefinite snackbar stays until it is dismissed or its action is
        // tapped.
        Snackbar.make(
            fragment.requireView(),
            e?.message ?: fragment.getString(R.string.sg_must_verify_phone),
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.retry) { fragment.sale() }
            .setActionTextColor(
                getThemeColorCompat(R.attr.colorGoToSeat, fragment.requireContext())
            )
            .show()
    }
}
