/*
 * Shows each API error as an indefinite snackbar over the host view, with an OK action handled by
 * `SnackbarActionListener` in `VERIFY_PHONE_AGAIN` mode; resetting does nothing.
 */
package com.galrotro.android.dayofevent.ticketsale

import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.error.ApiError

internal class VerifyPhoneErrorReceiver(
    private val host: LegacyTicketSaleFragment
) : ApiErrorReceiver {

    override fun resetError() {
    }

    override fun showError(error: ApiError) {
        // Errors without a message fall back to the verify-phone string; the snackbar stays until
        // dismissed or acted on.
        Snackbar
            .make(host.requireView(), error.message ?: host.getString(R.string.sg_must_verify_phone), Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.general_ok, SnackbarActionListener(host, SnackbarActionListener.VERIFY_PHONE_AGAIN))
            .setActionTextColor(getThemeColorCompat(R.attr.accentTextColor, host.requireContext()))
            .show()
    }
}
