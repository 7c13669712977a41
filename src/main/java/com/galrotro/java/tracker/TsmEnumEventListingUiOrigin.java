/*
 * Lists the screen areas an event listing interaction can come from, each paired with the
 * lowercase string written into tracking data; toString returns that string, so turning HBA_MODAL
 * into text gives "hba_modal" rather than the constant name.
 */
package com.galrotro.java.tracker;

/**
 * Area of the Event Details screen that this event was triggered from
 */
public enum TsmEnumEventListingUiOrigin {
    ASK_GALROTRO("ask_galrotro"),
    CHECKOUT("checkout"),
    EVENT_PAGE("event_page"),
    EXPERIENCE("experience"),
    HBA_MODAL("hba_modal"),
    LISTING_ASSET_GALLERY("listing_asset_gallery"),
    LISTING_DETAIL("listing_detail"),
    LNA_MODAL("lna_modal"),
    MAP("map"),
    SEE_MORE_RESULTS_MODAL("see_more_results_modal"),
    SELLER_PAGE("seller_page"),
    SIMILAR_LISTINGS_CAROUSEL("similar_listings_carousel"),
    STAGED_LISTING("staged_listing");

    public final String serializedName;

    TsmEnumEventListingUiOrigin(final String serializedName) {
        this.serializedName = serializedName;
    }

    @Override
    public final String toString() {
        return serializedName;
    }
}
