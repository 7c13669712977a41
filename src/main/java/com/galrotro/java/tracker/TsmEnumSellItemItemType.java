/*
 * Maps each item type to a lowercase snake_case string. The constructor stores that string in the
 * public final field, and toString returns it. As a result, string concatenation and
 * String.valueOf print the snake_case form rather than the Java constant name. Callers can also
 * read the field directly without calling toString.
 */
package com.galrotro.java.tracker;

public enum TsmEnumSellItemItemType {
    ADD_OR_EDIT_EVENTS("add_or_edit_events"),
    ADD_ORIGINAL_PRICE("add_original_price"),
    APPLY_ORIGINAL_PRICE_TO_ALL("apply_original_price_to_all"),
    CLOSE_BUTTON("close_button"),
    CONFIRM_TICKETS_NO("confirm_tickets_no"),
    CONFIRM_TICKETS_YES("confirm_tickets_yes"),
    CONTINUE("continue"),
    CURRENCY("currency"),
    DELIST_BUTTON("delist_button"),
    DELIST_MODAL("delist_modal"),
    DIFFERENT_TICKETS_INFO("different_tickets_info"),
    DISMISS("dismiss"),
    DONE("done"),
    EDIT_BUTTON("edit_button"),
    EDIT_EVENT("edit_event"),
    EDIT_PRICE("edit_price"),
    EXCHANGE_MODAL("exchange_modal"),
    EXIT("exit"),
    EXIT_SELL_FLOW("exit_sell_flow"),
    KEEP_SELLING("keep_selling"),
    LIST_BUTTON("list_button"),
    LIST_GALROTRO_BUTTON("list_galrotro_button"),
    MANAGE_PAYOUT_METHODS("manage_payout_methods"),
    MARK_AS_SENT("mark_as_sent"),
    MATCHING_TICKETS_INFO("matching_tickets_info"),
    MORE_PARTNERS_BUTTON("more_partners_button"),
    NEXT_EVENT("next_event"),
    NFL_LIST_GALROTRO_BUTTON_UPSELL("nfl_list_galrotro_button_upsell"),
    PAYOUT_METHOD("payout_method"),
    PREFERENCES("preferences"),
    PREVIEW_LISTING("preview_listing"),
    PREVIOUS_EVENT("previous_event"),
    QUANTITY("quantity"),
    RETRY("retry"),
    SAVE_ORIGINAL_PRICE("save_original_price"),
    SEAT_PERKS("seat_perks"),
    SIMILAR_TICKETS("similar_tickets"),
    SPLITS("splits"),
    SUMMARY("summary"),
    TICKET_TRANSFER("ticket_transfer"),
    TOKEN("token"),
    VIEW_LISTING("view_listing"),
    VIEW_PRICES("view_prices");
    /**
     * Enum constructors are implicitly private, so the constants above are the only instances.
     * Adding a constant means giving it its string here.
     */
    TsmEnumSellItemItemType(String serializedName) { this.serializedName = serializedName; }
    public final String serializedName;
    /**
     * Final, so no constant body can override it. For example, "" + CLOSE_BUTTON yields
     * close_button, while CLOSE_BUTTON.name() and Enum.valueOf still use CLOSE_BUTTON, so
     * valueOf("close_button") throws IllegalArgumentException.
     */
    @Override public final String toString() { return serializedName; }
}
