/*
 * Declares the contract for reporting a tickets action click, with three required enum descriptors
 * plus many optional ids and display fields. No default body is given, so each implementor decides
 * how the values are tracked.
 */
package com.galrotro.java.tracker

interface OnUserTicketsActionClickAction {
    /**
     * uiOrigin has no default and must be passed, though it may be null. Every parameter after it
     * defaults to null.
     */
    fun onUserTicketsActionClickAction(
        activityType: TsmEnumUserTicketsActionActivityType,
        itemType: TsmEnumUserTicketsActionItemType,
        uiOrigin: TsmEnumUserTicketsActionUiOrigin?,
        userType: TsmEnumUserTicketsActionUserType? = null,
        partyId: Long? = null,
        eventId: Long? = null,
        listingId: String? = null,
        ticketGroupId: String? = null,
        ticketGroupIds: String? = null,
        ticketIds: String? = null,
        displayValue: String? = null,
        headerDisplayValue: String? = null,
        page: String? = null,
        pageViewId: String? = null,
        scanStatus: TsmEnumUserTicketsActionScanStatus? = null,
        barcode: String? = null,
        sellerId: Long? = null,
        externalId: String? = null,
        internalId: Long? = null,
        nextRoute: String? = null,
        totalCount: Long? = null,
        objectId: String? = null,
        originId: String? = null,
    )
}
