/*
 * Item types a ticket action can target, from buttons and cards to permission prompts, each
 * constant carrying the snake_case string that toString returns. Declaration order defines
 * values() order and ordinal(), so adding entries in the middle renumbers the ones after them.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionItemType {
    ADD_TICKETS("add_tickets"),
    BACK_TO_MY_TICKETS("back_to_my_tickets"),
    BARCODE("barcode"),
    BUTTON("button"),
    CARD("card"),
    CARD_LISTING("card_listing"),
    CARD_PURCHASE("card_purchase"),
    CARD_TRANSFER("card_transfer"),
    CARD_USER_INGESTION("card_user_ingestion"),
    CONTAINER("container"),
    EVENT("event"),
    EVENT_TICKET_HISTORY("event_ticket_history"),
    FILTER_PILL("filter_pill"),
    FLOATING_ACTION_BUTTON("floating_action_button"),
    ICON_ADD("icon_add"),
    ICON_GROUP("icon_group"),
    ICON_PREVIOUS("icon_previous"),
    ICON_SUBTRACT("icon_subtract"),
    ICON_X("icon_x"),
    INCOMING_TRANSFER("incoming_transfer"),
    INGESTION("ingestion"),
    LINK("link"),
    LISTING("listing"),
    LOCATION_PERMISSION("location_permission"),
    LOCATION_PUSH_PERMISSION("location_push_permission"),
    NOTE("note"),
    ORDER_STATUS("order_status"),
    OUTGOING_TRANSFER("outgoing_transfer"),
    PUSH_PERMISSION("push_permission"),
    QR_CODE("qr_code"),
    QUANTITY("quantity"),
    SEAT("seat"),
    TEXT_LINK("text_link"),
    TICKET_GROUP("ticket_group"),
    TOOLTIP("tooltip"),
    TRANSFER_INITIATION("transfer_initiation"),
    TRANSFER_MANAGER("transfer_manager"),
    VIEW_TICKETS("view_tickets"),
    WIDGET("widget");

    /**
     * The string fixed at construction is public and final, so readers can use it directly and it
     * cannot be reassigned.
     */
    public final String serializedName;

    TsmEnumUserTicketsActionItemType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
