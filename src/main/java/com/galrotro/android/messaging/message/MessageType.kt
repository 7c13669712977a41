/*
 * Gives each message kind the string name it has in an API, grouped by feature area, so code can
 * move between the string and the enum constant.
 */
package com.galrotro.android.messaging.message

/**
 * The constant name and apiName are independent: renaming a constant keeps its string, while
 * editing a string changes which API value that constant stands for.
 */
enum class MessageType(val apiName: String) {
    // Generic
    NEW_EVENT("event_announcement"),
    EVENT_REMINDER("event_reminder"),
    TICKETS_UPDATE("tickets_updated"),
    TICKETS_AVAILABLE("tickets_available"),
    PURCHASE_STATUS("purchase_status"),

    // Mobile Entry
    MOBILE_ENTRY("mobile_entry"),

    // Transfer
    TRANSFER_REQUESTED("transfer_requested"),
    TRANSFER_DECLINED("transfer_declined"),
    TRANSFER_INCOMING_DECLINED("transfer_incoming_declined"),
    TRANSFER_INCOMING_CANCELED("transfer_incoming_canceled"),
    TRANSFER_OUTGOING_DECLINED("transfer_outgoing_declined"),
    TRANSFER_OUTGOING_CANCELED("transfer_outgoing_canceled"),
    TRANSFER_COMPLETED("transfer_completed"),
    TRANSFER_ACCEPTED("transfer_accepted"),

    // Marketplace
    LISTING_CLOSED("listing_closed"),
    LISTING_CREATED("listing_created"),
    LISTING_UPDATED("listing_updated"),
    MARKETPLACE_SALE("marketplace_sale"),

    // Cynetor
    ORDER_STATUS_UPDATE("triggered.cynetor.order_update"),

    // Marketing
    MARKETING("marketing"),

    // Parties
    PARTIES_GUEST_JOIN_TO_ALL("parties_guest_join_to_all"),
    PARTIES_HOST_MOVE_REVOKE("parties_host_move_revoke"),
    PARTIES_HOST_MOVE_CLAIM("parties_host_move_claim"),
    PARTIES_HOST_MOVE("parties_host_move"),
    PARTIES_ENDED("parties_ended"),
    PARTIES_HOST_REVOKED("parties_host_revoked"),
    PARTIES_HOST_REMOVE("parties_host_remove"),
    PARTIES_GUEST_CLAIMED("parties_guest_claimed"),
    PARTIES_GUEST_REVOKED("parties_guest_revoked"),
    PARTIES_GUEST_MOVE_CLAIM("parties_guest_move_claim"),
    PARTIES_GUEST_MOVE_REVOKE("parties_guest_move_revoke"),
    PARTIES_GUEST_MOVE("parties_guest_move"),
    PARTIES_GUEST_JOIN_TO_HOST("parties_guest_join_to_host"),
    PARTIES_GUEST_LEFT("parties_guest_left"),
    PARTIES_STARTED("parties_started"),
    ;

    /**
     * The empty companion gives extension functions a receiver, so they can be called as
     * MessageType.someFunction(...).
     */
    companion object
}
