package com.galrotro.android.contract

/**
 * The names user actions report as RUM action targets; value is the name sent.
 */
enum class RumActionName(val value: String) {
    TICKET_CREATE_PARTY("ticket_create_party"),
    TICKET_MANAGE_PARTY("ticket_manage_party"),
    TICKET_SELL("ticket_sell"),
    TICKET_SEND("ticket_send"),
    TICKET_VIEW_PARTY("ticket_view_party"),
}
