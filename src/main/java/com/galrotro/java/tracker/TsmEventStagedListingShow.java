/*
 * Builds the property map for a staged listing being shown. listing_id and event_id are fixed at
 * construction; the remaining public fields are optional and added only when non-null.
 * buildEventProperties does not call validate itself, so a null listing_id reaches the map as the
 * text "null" unless validate has been run first and thrown.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 * Represents the display of a staged event listing.
 */
public final class TsmEventStagedListingShow implements TrackerAction {

    public Long display_price;
    public Boolean has_seat_details;
    public Boolean has_vfs;
    public Boolean is_primary;
    public TsmEnumEventStagedListingMarketIntel market_intel;
    public Long quantity;
    public String row;
    public String section;
    public String venue_area;
    
    public final Long event_id;
    public final String listing_id;

    /**
     * Note the order: listing_id first, then event_id.
     */
    public TsmEventStagedListingShow(String listing_id, Long event_id) {
        this.event_id = event_id;
        this.listing_id = listing_id;
    }

    @Override
    public final String getActionName() {
        return "event:staged_listing:show";
    }

    @Override
    public final void validate() {
        // Only listing_id is checked; a null event_id passes and is written as "null".
        if (null == listing_id) {
            throw new IllegalStateException("Value for listing_id must not be null");
        }
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        if (null != display_price) {
            result.put("display_price", String.valueOf(this.display_price));
        }
        result.put("event_id", String.valueOf(this.event_id));
        if (null != has_vfs) {
            result.put("has_vfs", String.valueOf(this.has_vfs));
        }
        if (null != has_seat_details) {
            result.put("has_seat_details", String.valueOf(this.has_seat_details));
        }
        if (null != is_primary) {
            result.put("is_primary", String.valueOf(this.is_primary));
        }
        // Always the constant "vertical"; no field controls it.
        result.put("listings_display_orientation", "vertical");
        result.put("listing_id", String.valueOf(this.listing_id));
        if (null != market_intel) {
            // Writes the enum's serializedName; the guard matters because reading it from a null
            // market_intel would throw NullPointerException.
            result.put("market_intel", this.market_intel.serializedName);
        }
        if (null != quantity) {
            result.put("quantity", String.valueOf(this.quantity));
        }
        if (null != row) {
            result.put("row", this.row);
        }
        if (null != section) {
            result.put("section", this.section);
        }
        if (null != venue_area) {
            result.put("venue_area", this.venue_area);
        }

        result.put("schema_version", "1.5.0");
        return result;
    }
}
