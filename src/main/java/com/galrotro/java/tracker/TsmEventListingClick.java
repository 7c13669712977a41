package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * On click of a listing anywhere in the app
 * schema version: 2.9.0
 */
public final class TsmEventListingClick implements TrackerAction {
    /**
     * The ticket price shown to the user in the listing.
     */
    public final Long display_price;

    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * Was the event listed as being a resale, not primary ticket event
     */
    public final Boolean event_indicates_resales;

    /**
     * Listing has a value-added service
     */
    public final Boolean has_vfs;

    /**
     * Indicates if the listing has a row and section included.
     */
    public final Boolean has_seat_details;

    /**
     * The inventory type of the ticket
     */
    public final TsmEnumEventListingInventoryType inventory_type;

    /**
     * Indicates whether the listing is a primary ticket listing or a secondary (resale) ticket listing
     */
    public final Boolean is_primary;

    /**
     * Unique identifier of the listing.  This is passed as a string.
     */
    public final String listing_id;

    /**
     * The row the ticket will be placed in
     */
    public String row;

    /**
     * The section the ticket will be placed in
     */
    public String section;

    /**
     * Indicates if the listing is eligible to be marked up
     */
    public Boolean is_marquee_eligible;

    /**
     * Indicates if the listing is marked up
     */
    public Boolean is_marquee_active;

    /**
     * The previous price of this listing, shown struck through
     */
    public BigDecimal strikethrough_price;

    /**
     * Eight required values, including several Booleans in a row, so passing them out of order
     * compiles without warning. listing_id is a String, while event_id and display_price are Long.
     */
    public TsmEventListingClick(Long display_price, Long event_id, Boolean event_indicates_resales, Boolean has_vfs, Boolean has_seat_details, TsmEnumEventListingInventoryType inventory_type, Boolean is_primary, String listing_id) {
        this.display_price = display_price;
        this.event_id = event_id;
        this.event_indicates_resales = event_indicates_resales;
        this.has_vfs = has_vfs;
        this.has_seat_details = has_seat_details;
        this.inventory_type = inventory_type;
        this.is_primary = is_primary;
        this.listing_id = listing_id;
    }

    @Override
    public final String getActionName() {
        return "event:listing:click";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        // display_price is a whole number, e.g. 45 is sent as "45". strikethrough_price, by
        // contrast, is a BigDecimal.
        out.put("display_price", String.valueOf(this.display_price));
        out.put("event_id", String.valueOf(this.event_id));
        out.put("event_indicates_resales", String.valueOf(this.event_indicates_resales));
        out.put("has_vfs", String.valueOf(this.has_vfs));
        out.put("has_seat_details", String.valueOf(this.has_seat_details));
        // inventory_type must be non-null, or toString throws NullPointerException here.
        out.put("inventory_type", this.inventory_type.toString());
        out.put("is_primary", String.valueOf(this.is_primary));
        // Fixed value: every listing click reports vertical orientation.
        out.put("listings_display_orientation", "vertical");
        // String.valueOf would send a null listing_id as "null"; validate rejects that case.
        out.put("listing_id", String.valueOf(this.listing_id));
        // The fields from here on are optional and set after construction. Each key is omitted
        // when its field is null.
        if(this.row != null) {
            out.put("row", this.row);
        }
        if(this.section != null) {
            out.put("section", this.section);
        }
        if(this.is_marquee_eligible != null) {
            out.put("is_marquee_eligible", String.valueOf(this.is_marquee_eligible));
        }
        if(this.is_marquee_active != null) {
            out.put("is_marquee_active", String.valueOf(this.is_marquee_active));
        }
        if(this.strikethrough_price != null) {
            out.put("strikethrough_price", String.valueOf(this.strikethrough_price));
        }
        out.put("schema_version", "2.9.0");

        return out;
    }

    @Override
    public final void validate() {
        if (this.listing_id == null) {
            throw new IllegalStateException("Value for listing_id must not be null");
        }
    }
}
