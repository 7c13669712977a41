/*
 * Models notification channel ids as a fixed set of known channels or any other string wrapped as
 * Unknown. Each known entry joins the shared base prefix to NOTIFICATION_CHANNEL_ and then its
 * enum name, or its explicit suffix where one is given.
 */
package com.galrotro.domain.common.identifier

import com.galrotro.domain.common.constraint.StringValue

import kotlin.jvm.JvmInline

public sealed interface NotificationChannelId : StringValue {

    public enum class Known(qualifierSuffix: String? = null) : NotificationChannelId {
        NEW_EVENTS,
        EVENT_REMINDERS,
        MOBILE_ENTRY,
        /**
         * A given suffix replaces the name, so this id ends in
         * NOTIFICATION_CHANNEL_CHECKOUT_ABANDONMENT_v2.
         */
        CHECKOUT_ABANDONMENT("CHECKOUT_ABANDONMENT_v2"),
        MARKETPLACE_LISTING,
        TICKETS_AVAILABLE,
        TICKETS_SOLD_OR_TRANSFERRED,
        TICKETS_INGESTION,
        MARKETING("MARKETING_v2"),
        ORDER_STATUS_UPDATES,
        PARTIES_STATUS_UPDATES,
        NI_F2F_FULFILLMENT,
        LIVE_UPDATES,
        ;

        /**
         * Computed once per entry; NEW_EVENTS yields NOTIFICATION_CHANNEL_BASE followed by
         * .NOTIFICATION_CHANNEL_NEW_EVENTS.
         */
        override val value: String = qualifiedId(qualifierSuffix ?: name)

        private fun qualifiedId(qualifierSuffix: String): String {
            return "$NOTIFICATION_CHANNEL_BASE.NOTIFICATION_CHANNEL_$qualifierSuffix"
        }
    }

    @JvmInline
    public value class Unknown(override val value: String) : NotificationChannelId

    private companion object {
        private const val NOTIFICATION_CHANNEL_BASE = "com.galrotro.android.notification_channel"
    }
}
