package com.galrotro.java.tracker;

/**
 * Area of the event details screen or the triggered modal that this event was triggered from. Page Load will be origin of initial load
 */
public enum TsmEnumEventListingsUiOrigin {
    /**
     * Following the type comment, PAGE_LOAD marks the initial load. The other constants name a
     * screen area or modal.
     */
    ACCESS_CODE_MODAL("access_code_modal"),
    AUTO_APPLIED("auto_applied"),
    BEST_AVAILABLE_FORM("best_available_form"),
    COLLECTIONS_BAR("collections_bar"),
    EVENT_INFO_MODAL("event_info_modal"),
    EVENT_LISTINGS_HEADER("event_listings_header"),
    FILTER_SORT_MODAL("filter_sort_modal"),
    HORIZONTAL_LIST("horizontal_list"),
    LISTING_DETAILS("listing_details"),
    MAP_LEGEND("map_legend"),
    PAGE_LOAD("page_load"),
    PRESALE_DETAILS("presale_details"),
    PRESALES_LIST("presales_list"),
    SETTINGS("settings"),
    /**
     * Same string as STAGED_LISTING in the listing UI origin enum, but a separate type.
     */
    STAGED_LISTING("staged_listing"),
    VERTICAL_LIST("vertical_list");

    public final String serializedName;

    TsmEnumEventListingsUiOrigin(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
