/*
 * Describes a listings-show tracking event as string properties. The constructor takes the event
 * id and show method, and the count fields and has_verified_messaging may be set afterwards.
 * buildEventProperties copies the set values into a HashMap alongside fixed orientation and schema
 * entries, and validate performs no checks.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when ticket listings are viewed.
 */
final public class TsmEventListingsShow implements TrackerAction {

    public final Long event_id;
    public final TsmEnumEventListingsShowMethod show_method;
    /**
     * These fields are optional, and a null value means its key is left out of the map.
     */
    public Boolean has_verified_messaging;
    public Long num_listings;
    public Long num_marquee_active_listings;
    public Long num_marquee_enabled_listings;
    public Long num_global_market_intel_listings;
    public Long num_venue_areas;

    public TsmEventListingsShow(Long event_id, TsmEnumEventListingsShowMethod show_method) {
        this.event_id = event_id;
        this.show_method = show_method;
    }

    @Override
    public void validate() {

    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        // event_id is always written, and a null id becomes the text "null".
        map.put("event_id", String.valueOf(this.event_id));

        if (this.has_verified_messaging != null) {
            map.put("has_verified_messaging", String.valueOf(this.has_verified_messaging));
        }
        // This is a constant entry with no backing field, so every map reports a vertical
        // orientation.
        map.put("listings_display_orientation", "vertical");

        if (this.num_listings != null) {
            map.put("num_listings", String.valueOf(this.num_listings));
        }

        if (this.num_marquee_active_listings != null) {
            map.put("num_marquee_active_listings", String.valueOf(this.num_marquee_active_listings));
        }

        if (this.num_marquee_enabled_listings != null) {
            map.put("num_marquee_enabled_listings", String.valueOf(this.num_marquee_enabled_listings));
        }

        if (this.num_global_market_intel_listings != null) {
            map.put("num_global_market_intel_listings", String.valueOf(this.num_global_market_intel_listings));
        }
        // show_method must be non-null or this throws NullPointerException, since validate does
        // not check it.
        map.put("show_method", this.show_method.serializedName);

        if (this.num_venue_areas != null) {
            map.put("num_venue_areas", String.valueOf(this.num_venue_areas));
        }
        map.put("schema_version", "1.11.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:listings:show";
    }
}
