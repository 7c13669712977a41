/*
 * Lists how a set of listings came to be shown, from PAGE_LOAD and AUTO_REFRESH to map actions,
 * the filter modal or an email redirect. Each constant carries the snake_case string that toString
 * returns for tracking output.
 */
package com.galrotro.java.tracker;

/**
 * Method for displaying listings
 */
public enum TsmEnumEventListingsShowMethod {
    AUTO_REFRESH("auto_refresh"),
    BOTTOMSHEET_EXPAND("bottomsheet_expand"),
    CART_ABANDONMENT_EMAIL_REDIRECT("cart_abandonment_email_redirect"),
    COLLECTIONS_BAR("collections_bar"),
    FILTER_MODAL("filter_modal"),
    MAP_INTERACTION("map_interaction"),
    MAP_MODE_BUTTON("map_mode_button"),
    PAGE_LOAD("page_load");

    public final String serializedName;

    TsmEnumEventListingsShowMethod(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
