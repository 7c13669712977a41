/*
 * Records a listings-success tracking event with four counts fixed at construction and one
 * optional primary_resale_choice that may be set later. validate accepts any state.
 * buildEventProperties writes every count through String.valueOf, so none of them is ever missing
 * from the map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when ticket listings are loaded successfully.
 */
final public class TsmEventListingsSuccess implements TrackerAction {

    public final Long event_id;
    public final Long total_listings;
    public final Long total_listings_with_vfs;
    public final Long total_listings_with_seat_details;
    public TsmEnumEventListingsPrimaryResaleChoice primary_resale_choice;

    public TsmEventListingsSuccess(Long event_id, Long total_listings, Long total_listings_with_vfs, Long total_listings_with_seat_details) {
        this.event_id = event_id;
        this.total_listings = total_listings;
        this.total_listings_with_vfs = total_listings_with_vfs;
        this.total_listings_with_seat_details = total_listings_with_seat_details;
    }

    @Override
    public void validate() {

    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("event_id", String.valueOf(this.event_id));

        // The optional choice is sent by its serializedName and dropped from the map when null.
        if (this.primary_resale_choice != null) {
            map.put("primary_resale_choice", this.primary_resale_choice.serializedName);
        }
        // Counts are written unconditionally, so a null count is sent as "null" and a count of 0
        // as "0".
        map.put("total_listings", String.valueOf(this.total_listings));
        map.put("total_listings_with_vfs", String.valueOf(this.total_listings_with_vfs));
        map.put("total_listings_with_seat_details", String.valueOf(this.total_listings_with_seat_details));
        map.put("schema_version", "1.2.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:listings:success";
    }
}
