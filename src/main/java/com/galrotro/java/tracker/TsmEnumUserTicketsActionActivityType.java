/*
 * Ticket action types, each constant holding the exact string that toString returns. Declaration
 * order is what values() and ordinal() expose, so inserting a constant shifts the ordinal of every
 * constant after it. Renaming a Java constant leaves its printed string unchanged, while editing
 * the string changes what toString and serializedName give every caller.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserTicketsActionActivityType {
    ACCEPT("accept"),
    APP_INSTALL_WIDGET("app_install_widget"),
    APPLE_WALLET("apple_wallet"),
    CALENDAR("calendar"),
    CALL("call"),
    CANCEL("cancel"),
    CHAT("chat"),
    CLAIM("claim"),
    COLLAPSE_LINE_ITEMS("collapse_line_items"),
    CONTINUE("continue"),
    COPY("copy"),
    COVER_BARCODE("cover_barcode"),
    CREATE("create"),
    DECLINE("decline"),
    DELIST("delist"),
    DETAILS("details"),
    DIRECTIONS("directions"),
    DIRECTIONS_CAR("directions_car"),
    DIRECTIONS_TRANSIT("directions_transit"),
    DIRECTIONS_WALKING("directions_walking"),
    DISMISS("dismiss"),
    DONE("done"),
    DOWNLOADED_TO_APP("downloaded_to_app"),
    EDIT("edit"),
    EMAIL("email"),
    ENABLE_NOTIFICATIONS("enable_notifications"),
    EXPAND_LINE_ITEMS("expand_line_items"),
    FAB("fab"),
    FAQ("faq"),
    FILTER_CLEAR("filter_clear"),
    FILTER_LISTING("filter_listing"),
    FILTER_PURCHASE("filter_purchase"),
    FILTER_TRANSFER("filter_transfer"),
    FORGOT_PASSWORD("forgot_password"),
    GOOGLE_PAY_PASS("google_pay_pass"),
    INSTALL_APP("install_app"),
    INVITE("invite"),
    LEAVE("leave"),
    LINK("link"),
    LIST("list"),
    LOAD_MORE_ACTIVITY_TAB("load_more_activity_tab"),
    LOG_IN("log_in"),
    LYFT("lyft"),
    MANAGE("manage"),
    MANAGE_PARTY("manage_party"),
    NEXT("next"),
    OPEN_SPOTIFY("open_spotify"),
    OPTIONS("options"),
    PAUSE("pause"),
    PLAY("play"),
    PREVIOUS("previous"),
    QUANTITY_DECREASE("quantity_decrease"),
    QUANTITY_INCREASE("quantity_increase"),
    QUESTION("question"),
    REFRESH("refresh"),
    RELOAD_ACTIVITY_TAB("reload_activity_tab"),
    REMOVE("remove"),
    RETURN_TICKETS("return_tickets"),
    ROUTE("route"),
    SEAT_SELECTION("seat_selection"),
    SELECT("select"),
    SELL("sell"),
    /**
     * Unlike its neighbours, this string is camelCase with no underscore, so it cannot be rebuilt
     * by lowercasing the constant name; keep it exactly as written.
     */
    SELLINGACTIVITY("sellingActivity"),
    SEND("send"),
    SHARE("share"),
    SHOW_BARCODE("show_barcode"),
    SHOW_QR_CODE("show_qr_code"),
    SIGN_UP("sign_up"),
    SKIP("skip"),
    SNAPCHAT("snapchat"),
    SUPPORT("support"),
    TICKET_GROUP_SELECT("ticket_group_select"),
    TICKET_PRINT_PDF("ticket_print_pdf"),
    TRACK("track"),
    TRANSFER("transfer"),
    TRANSFER_CANCEL_SUCCESS("transfer_cancel_success"),
    TRANSFER_EDIT("transfer_edit"),
    TRANSFER_EDIT_SUCCESS("transfer_edit_success"),
    UNCOVER_BARCODE("uncover_barcode"),
    UNTRACK("untrack"),
    UPGRADE_TICKETS("upgrade_tickets"),
    VENUE_COMMERCE_CONCESSIONS("venue_commerce_concessions"),
    VENUE_COMMERCE_EXPERIENCE("venue_commerce_experience"),
    VENUE_COMMERCE_FOOD("venue_commerce_food"),
    VENUE_COMMERCE_MERCHANDISE("venue_commerce_merchandise"),
    VERIFY_EMAIL("verify_email"),
    VERIFY_PHONE("verify_phone"),
    VIEW_EVENT("view_event"),
    VIEW_LISTING("view_listing"),
    VIEW_MAP("view_map"),
    VIEW_MORE("view_more"),
    VIEW_PARTY("view_party"),
    VIEW_PASS("view_pass"),
    VIEW_PDF("view_pdf"),
    VIEW_TICKETS("view_tickets"),
    VIEW_TRANSFER("view_transfer"),
    WEBVIEW("webview");

    /**
     * Set once by the constructor for every constant; it is public and final, so it can be read
     * without toString and cannot be reassigned.
     */
    public final String serializedName;

    /**
     * Enum constructors are implicitly private, so the listed constants are the only instances;
     * the string passed in is stored as given, with no check for null or duplicates.
     */
    TsmEnumUserTicketsActionActivityType(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
