package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumUgcUploadOutcome

/**
 * Fires two analytics events for a UGC submit failure:
 *   1. `user_generated_content:upload_flow:submit:error`.
 *   2. The UGC upload attempt completed action with `outcome=FAILED` and the error message as notice.
 */
internal suspend fun BulkTicketSaleTrackerEffects.trackUgcSubmitError(
    loaded: BulkTicketSaleModel.Loaded,
    uploadDurationSeconds: Long,
    errorMessage: String,
) {
    val venueId = BulkTicketSaleTrackerEffects.ugcVenueId(loaded)
    val eventId = BulkTicketSaleTrackerEffects.ugcEventId(loaded)
    // Uses the submit-specific timing, not ugcEventTiming as show and click do.
    val eventTiming = BulkTicketSaleTrackerEffects.ugcSubmitEventTiming(loaded)
    val numImages = 1L
    val actionTracker =
        (onUserGeneratedContentUploadFlowSubmitErrorAction as AnalyticsActionTrackerImpl).actionTracker
    val properties = arrayOf(
        "schema_version" to "2.1.0",
        "venue_id" to venueId.toString(),
        "ui_origin" to "listing_confirmation",
        eventId?.let { "event_id" to it.toString() },
        eventTiming?.let { "event_timing" to it.serializedName },
        "upload_method" to "select_file",
        "num_images" to numImages.toString(),
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "user_generated_content:upload_flow:submit:error"))
    // Sent after the error event; the raw error message is sent, where cancellation
    // sends null.
    onUgcUploadAttemptCompletedAction.onUgcUploadAttemptCompletedAction(
        outcome = TsmEnumUgcUploadOutcome.FAILED,
        uploadDuration = uploadDurationSeconds,
        errorMessage = errorMessage,
    )
}
