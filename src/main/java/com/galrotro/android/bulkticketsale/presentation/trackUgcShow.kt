package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction

/**
 * Tracks `user_generated_content:upload_flow:show` for the UGC step of the listing confirmation
 * screen. Entries without a value (event id, event timing) are left out.
 */
internal suspend fun BulkTicketSaleTrackerEffects.trackUgcShow(
    loaded: BulkTicketSaleModel.Loaded,
) {
    val venueId = BulkTicketSaleTrackerEffects.ugcVenueId(loaded)
    val eventId = BulkTicketSaleTrackerEffects.ugcEventId(loaded)
    // Show and click read ugcEventTiming; the submit error reads ugcSubmitEventTiming instead.
    val eventTiming = BulkTicketSaleTrackerEffects.ugcEventTiming(loaded)
    // A non-null submitted image URI means an image was already submitted.
    val alreadySubmitted = loaded.submittedUgcImageUri != null
    // Throws ClassCastException if the action is not an AnalyticsActionTrackerImpl.
    val actionTracker = (onUserGeneratedContentUploadFlowShowAction as AnalyticsActionTrackerImpl).actionTracker
    // This event uses schema 1.3.0 and sends already_submitted instead of num_images, unlike click
    // and submit error.
    val properties = arrayOf(
        "schema_version" to "1.3.0",
        "venue_id" to venueId.toString(),
        "ui_origin" to "listing_confirmation",
        eventId?.let { "event_id" to it.toString() },
        eventTiming?.let { "event_timing" to it.serializedName },
        "upload_method" to "select_file",
        "already_submitted" to alreadySubmitted.toString(),
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "user_generated_content:upload_flow:show"))
}
