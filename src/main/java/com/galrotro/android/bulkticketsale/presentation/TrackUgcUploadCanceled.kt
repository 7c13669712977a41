/*
 * Dispatches how long an upload ran before cancellation, in whole seconds truncated down, so 2999
 * ms gives 2; runCatching captures any thrown exception.
 */
package com.galrotro.android.bulkticketsale.presentation

import android.os.SystemClock

internal fun trackUgcUploadCanceled(
    dispatch: (BulkTicketSaleMessage) -> Unit,
    uploadStartedAtMs: Long,
) = runCatching {
    val uploadDurationSecs = (SystemClock.elapsedRealtime() - uploadStartedAtMs) / 1000L
    dispatch(
        BulkTicketSaleMessage.Results.TrackUgcUploadCanceled(uploadDurationSecs),
    )
}
