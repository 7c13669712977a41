package com.galrotro.java.tracker

interface OnUserTicketsActionClickAction {
    /**
     * Unlike the show action, this has no default body, so each implementer builds its own
     * payload. Only activityType, itemType and uiOrigin are required.
     */
    fun onUserTicketsActionClickAction(
        activityType: TsmEnumUserTicketsActionActivityType,
        itemType: TsmEnumUserTicketsActionItemType,
        uiOrigin: TsmEnumUserTicketsActionUiOrigin,
        userType: TsmEnumUserTicketsActionUserType? = null,
        eventId: Long? = null,
        ticketGroupId: Long? = null,
        displayValue: String? = null,
        lineItemId: String? = null,
        price: String? = null,
        countdown: String? = null,
        restrictions: String? = null,
        clickLocation: String? = null,
        optionalField1: String? = null,
        optionalField2: String? = null,
        optionalField3: String? = null,
        optionalField4: String? = null,
    )
}
