/*
 * Sends a UGC upload flow click event by building a flat string map and passing it straight to the
 * underlying action tracker under a fixed event name. Venue id, event id and event timing come
 * from shared helpers; the other values are constant for this screen.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumUserGeneratedContentUploadFlowButtonType

/**
 * Tracks `user_generated_content:upload_flow:click` for a button tapped on the UGC step of the
 * listing confirmation screen. Entries without a value (event id, event timing) are left out.
 */
internal suspend fun BulkTicketSaleTrackerEffects.trackUgcClick(
    loaded: BulkTicketSaleModel.Loaded,
    buttonType: TsmEnumUserGeneratedContentUploadFlowButtonType,
) {
    val venueId = BulkTicketSaleTrackerEffects.ugcVenueId(loaded)
    val eventId = BulkTicketSaleTrackerEffects.ugcEventId(loaded)
    val eventTiming = BulkTicketSaleTrackerEffects.ugcEventTiming(loaded)
    val numImages = 1L
    // The cast reaches past the typed click action to its raw actionTracker so an arbitrary map
    // can be sent, and it throws ClassCastException for any other implementation.
    val actionTracker = (onUserGeneratedContentUploadFlowClickAction as AnalyticsActionTrackerImpl).actionTracker
    // filterNotNull drops the null pairs from a missing eventId or eventTiming, so those keys are
    // absent rather than sent empty.
    val properties = arrayOf(
        "schema_version" to "2.1.0",
        "venue_id" to venueId.toString(),
        "ui_origin" to "listing_confirmation",
        "button_type" to buttonType.serializedName,
        eventId?.let { "event_id" to it.toString() },
        eventTiming?.let { "event_timing" to it.serializedName },
        "upload_method" to "select_file",
        "num_images" to numImages.toString(),
    ).filterNotNull().toMap()
    actionTracker.track(ArbitraryTrackerAction(properties, "user_generated_content:upload_flow:click"))
}
