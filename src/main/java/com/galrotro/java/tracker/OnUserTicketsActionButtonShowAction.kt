/*
 * Gives implementors a default method that reports a ticket action button being shown as a
 * "user:tickets:action_button:show" action. It sends the event and ticket ids, fixed category and
 * origin values, and optional group and display fields.
 */
package com.galrotro.java.tracker

interface OnUserTicketsActionButtonShowAction {
    fun onUserTicketsActionButtonShowAction(
        eventId: Long,
        ticketGroupIds: String? = null,
        ticketIds: String,
        displayValue: String? = null,
        ticketGroupId: String? = null,
    ) {
        // Implementors must be AnalyticsActionTrackerImpl, or this cast throws. With only eventId
        // 7 and ticketIds "a" given, the map holds five keys.
        val actionTracker = (this as AnalyticsActionTrackerImpl).actionTracker
        // Optional fields are left out of the payload when absent.
        val map = arrayOf<Pair<String, String>?>(
            "schema_version" to "1.2.4",
            "event_id" to eventId.toString(),
            "ui_category" to "ticket",
            ticketGroupIds?.let { "ticket_group_ids" to it.toString() },
            "ticket_ids" to ticketIds.toString(),
            "ui_origin" to "event_tickets",
            displayValue?.let { "display_value" to it.toString() },
            ticketGroupId?.let { "ticket_group_id" to it.toString() },
        ).filterNotNull().toMap()
        actionTracker.track(ArbitraryTrackerAction(map, "user:tickets:action_button:show"))
    }
}
