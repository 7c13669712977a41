/*
 * Lists nineteen item types in alphabetical order. toString serializes each as its constant name
 * in lower case, for example VIDEO_PLAY as "video_play".
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventItemItemType {
    ACCESS_CODE_TOAST("access_code_toast"),
    AFFIRM_LEARN_MORE("affirm_learn_more"),
    BLUE_LISTING_BUTTON("blue_listing_button"),
    CHANGE_SEATS("change_seats"),
    ORDER_PROTECTION_LEARN_MORE("order_protection_learn_more"),
    ORDER_PROTECTION_LISTING_DETAIL("order_protection_listing_detail"),
    ORDER_PROTECTION_QUANTITY_FOOTER("order_protection_quantity_footer"),
    PACKAGE_TOAST("package_toast"),
    PRICE_BREAKDOWN("price_breakdown"),
    REMEDIATION_VISIT_WEBSITE("remediation_visit_website"),
    SEAT_PERK_QUANTITY_HEADER("seat_perk_quantity_header"),
    SEAT_SELECTION_ZOOM_IN("seat_selection_zoom_in"),
    SEAT_SELECTION_ZOOM_OUT("seat_selection_zoom_out"),
    SELLER_NOTES_FAQ_ARTICLE("seller_notes_faq_article"),
    SELLER_NOTES_INFO("seller_notes_info"),
    SIMILAR_LISTINGS_CAROUSEL("similar_listings_carousel"),
    VIDEO_FULLSCREEN("video_fullscreen"),
    VIDEO_PLAY("video_play"),
    VIEW_SEAT_INFO("view_seat_info"),

    ;

    /**
     * Fixed per constant at construction and public, so callers can read it directly instead of
     * going through toString.
     */
    public final String serializedName;

    TsmEnumEventItemItemType(String serializedName) {
        this.serializedName = serializedName;
    }

    /**
     * Because toString is overridden, string concatenation and String.valueOf give the serialized
     * name, while name() and Enum.valueOf keep using the constant name, such as
     * SEAT_SELECTION_ZOOM_IN.
     */
    @Override
    public String toString() {
        return this.serializedName;
    }
}
