/*
 * Reports a successful user-generated-content submission from the listing confirmation screen as
 * two analytics events. It reads venue, event and timing values from the loaded model through the
 * companion helpers and builds a property map for the submit-success action. It then separately
 * records the upload attempt as SUCCEEDED with the caller's duration in seconds.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumUgcUploadOutcome

internal suspend fun BulkTicketSaleTrackerEffects.trackUgcSubmitSuccess(
    loaded: BulkTicketSaleModel.Loaded,
    uploadDurationSeconds: Long,
) {
    val outcome = TsmEnumUgcUploadOutcome.SUCCEEDED
    val venueId = BulkTicketSaleTrackerEffects.ugcVenueId(loaded)
    val eventId = BulkTicketSaleTrackerEffects.ugcEventId(loaded)
    val eventTiming = BulkTicketSaleTrackerEffects.ugcSubmitEventTiming(loaded)
    // The image count is fixed at one for this path.
    val numImages = 1L

    // The cast throws ClassCastException if the injected action is not an
    // AnalyticsActionTrackerImpl.
    val actionTracker = (onUserGeneratedContentUploadFlowSubmitSuccessAction as AnalyticsActionTrackerImpl).actionTracker
    // Optional properties are dropped when absent
    val properties = arrayOf(
        "schema_version" to "2.2.0",
        "venue_id" to venueId.toString(),
        "ui_origin" to "listing_confirmation",
        eventId?.let { "event_id" to it.toString() },
        eventTiming?.let { "event_timing" to it.serializedName },
        "upload_method" to "select_file",
        "num_images" to numImages.toString(),
    ).filterNotNull().toMap()
    // The submit-success event is tracked before the upload-attempt-completed event, which gets a
    // null third argument.
    actionTracker.track(ArbitraryTrackerAction(properties, "user_generated_content:upload_flow:submit:success"))

    (onUgcUploadAttemptCompletedAction as AnalyticsActionTrackerImpl).onUgcUploadAttemptCompletedAction(
        outcome,
        uploadDurationSeconds,
        null,
    )
}
