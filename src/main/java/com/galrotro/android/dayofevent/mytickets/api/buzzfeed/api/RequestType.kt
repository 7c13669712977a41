package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

/**
 * Why a buzzfeed request is made. MyTicketsApiImpl turns the reason of an application-driven
 * request into request flags by declaration order, so the order of the reasons matters.
 */
sealed class RequestType {

    data class ApplicationDriven(
        val reason: ReloadRequestReason = ReloadRequestReason.DEFAULT,
    ) : RequestType() {

        enum class ReloadRequestReason {
            DEFAULT,
            TICKETS_UPDATED_NOTIFICATION,
            ACCOUNT_LINKING,
            RECONNECT,
        }
    }

    object UserDriven : RequestType()
}
