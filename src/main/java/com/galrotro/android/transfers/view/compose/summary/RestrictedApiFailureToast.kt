/*
 * Turns a failed transfer status into a long toast, and shows nothing for any other status.
 */
package com.galrotro.android.transfers.view.compose.summary

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import com.galrotro.android.R
import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryProps
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.presentation.Async

/** Shows a toast when transfer status is Failure. The message is from [formatRestrictedApiFailure], or a generic error if it gives none. */
internal suspend fun restrictedApiFailureToast(
    props: TransferSummaryProps.Loaded,
    formatRestrictedApiFailure: (GalroTroRestrictedApiFailureDomain) -> String?,
    resources: Resources,
    context: Context
) {
    // Copied into a local so the is-check below can smart-cast it to Async.Failure.
    val transferStatus = props.transferStatus
    if (transferStatus is Async.Failure) {
        // The cast expects every failure here to be a GalroTroRestrictedApiFailureDomain.Failure,
        // and any other type throws ClassCastException before a toast appears.
        val restrictedApiFailure = GalroTroRestrictedApiFailureDomain.Impl(transferStatus.failure as GalroTroRestrictedApiFailureDomain.Failure)
        val message = formatRestrictedApiFailure(restrictedApiFailure)
            ?: resources.getString(R.string.sg_error_unknown)
        // Toast needs a thread with a Looper, usually the main thread, and this function does not
        // switch dispatchers itself.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
