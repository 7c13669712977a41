package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.TsmEnumUgcUploadOutcome

/**
 * Fires the UGC upload attempt completed action with `outcome=CANCELLED` and no notice.
 */
internal suspend fun BulkTicketSaleTrackerEffects.trackUgcAttemptCancelled(
    uploadDurationSeconds: Long,
) {
    // Cancelling sends no notice, unlike the failed outcome in trackUgcSubmitError, which carries
    // the error message.
    onUgcUploadAttemptCompletedAction.onUgcUploadAttemptCompletedAction(
        outcome = TsmEnumUgcUploadOutcome.CANCELLED,
        uploadDuration = uploadDurationSeconds,
        errorMessage = null,
    )
}
