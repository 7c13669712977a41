/*
 * Maps a commerce session origin onto two analytics origin enums: one for the tickets action
 * button prompt and one for the commerce SDK events. Both mappers follow the same shape. DEEP_LINK
 * has no counterpart in either enum, so it is reported through crashReporter.failsafe and yields
 * null, and each caller decides what that null means. The actionTracker field is read by
 * AndroidAnalyticsActionRepositoryImpl to send the events it builds.
 */
package com.galrotro.analytics.data.helper

import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.venue.commerce.SessionOrigin
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiOrigin
import com.galrotro.java.tracker.TsmEnumUserVenueCommerceSdkUiOrigin

class VenueCommerceTrackingHelper(
    val actionTracker: ActionTracker,
    val crashReporter: CrashReporter
) {

    /**
     * For definitions see [com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiOrigin]
     */
    fun toPromptOrigin(origin: SessionOrigin): TsmEnumUserTicketsActionButtonUiOrigin? {
        // The when is an expression with no else branch, so it must cover every SessionOrigin, and
        // a new constant fails compilation here until it is mapped.
        return when (origin) {
            SessionOrigin.BROWSE -> TsmEnumUserTicketsActionButtonUiOrigin.BROWSE
            SessionOrigin.DEEP_LINK -> {
                // not available yet
                crashReporter.failsafe(RuntimeException("$origin is not available yet as a prompt ui_origin for analytics."))
                // Prompt events store this null directly as their ui_origin, so the event is still
                // sent.
                null
            }

            SessionOrigin.EVENT_TICKETS -> TsmEnumUserTicketsActionButtonUiOrigin.EVENT_TICKETS
            SessionOrigin.MY_TICKETS -> TsmEnumUserTicketsActionButtonUiOrigin.MY_TICKETS
            SessionOrigin.NOTIFICATION -> TsmEnumUserTicketsActionButtonUiOrigin.NOTIFICATION
        }
    }

    /**
     * For definitions see [com.galrotro.java.tracker.TsmEnumUserVenueCommerceSdkUiOrigin]
     */
    fun toSdkOrigin(origin: SessionOrigin): TsmEnumUserVenueCommerceSdkUiOrigin? {
        return when (origin) {
            SessionOrigin.BROWSE -> TsmEnumUserVenueCommerceSdkUiOrigin.BROWSE
            SessionOrigin.DEEP_LINK -> {
                // not available yet
                crashReporter.failsafe(RuntimeException("$origin is not available yet as an sdk ui_origin for analytics."))
                // Every SDK event builder returns on this null, so a DEEP_LINK session produces no
                // SDK event at all.
                null
            }

            SessionOrigin.EVENT_TICKETS -> TsmEnumUserVenueCommerceSdkUiOrigin.EVENT_TICKETS
            SessionOrigin.MY_TICKETS -> TsmEnumUserVenueCommerceSdkUiOrigin.MY_TICKETS
            SessionOrigin.NOTIFICATION -> TsmEnumUserVenueCommerceSdkUiOrigin.NOTIFICATION
        }
    }

    companion object
}
