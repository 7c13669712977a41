/*
 * Builds the analytics property map for an event page being shown, under the action name
 * "event:show". Three values are fixed at construction and always written; the other public fields
 * are set by the caller afterwards and written only when non-null. Each call to
 * buildEventProperties reads the fields as they are at that moment into a fresh HashMap of string
 * keys and values and ends with a constant schema_version, so a field changed between calls shows
 * up in the next map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the display of an event page.
 */
public final class TsmEventShow implements TrackerAction {

    /**
     * Optional properties: a field left null produces no key at all, while any other value is
     * written under a key spelled exactly like the field.
     */
    public String _event_datetime_local;
    public String _event_short_title;
    public String _event_taxonomy_name;
    public String _venue_city;
    public String _venue_state;
    public Long days_until_event;
    public String event_title;
    public String event_type;
    public TsmEnumEventFeeChoice fee_choice;
    public Boolean has_seat_level_map;
    public Boolean is_hybrid_ui;
    public Boolean is_sgo;
    public Long performer_id;
    public String performer_name;
    public Long venue_id;
    public String venue_name;
    public String view_type;

    /**
     * Required properties, fixed once constructed; they are written even when null, as the text
     * "null", because String.valueOf receives them as Objects.
     */
    public final Long event_id;
    public final Boolean has_map;
    public final Boolean is_ga;

    /**
     * Arguments come in the order event_id, has_map, is_ga; the two sort-and-filter modal classes
     * take is_ga before has_map, so positional Boolean arguments are easy to swap when moving
     * between them.
     */
    public TsmEventShow(Long event_id, Boolean has_map, Boolean is_ga) {
        this.event_id = event_id;
        this.has_map = has_map;
        this.is_ga = is_ga;
    }

    @Override
    public final String getActionName() {
        return "event:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        if (null != _event_datetime_local) {
            result.put("_event_datetime_local", this._event_datetime_local);
        }
        if (null != _event_short_title) {
            result.put("_event_short_title", this._event_short_title);
        }
        if (null != _event_taxonomy_name) {
            result.put("_event_taxonomy_name", this._event_taxonomy_name);
        }
        if (null != _venue_city) {
            result.put("_venue_city", this._venue_city);
        }
        if (null != _venue_state) {
            result.put("_venue_state", this._venue_state);
        }
        if (null != days_until_event) {
            // Long and Boolean values become their decimal or "true"/"false" text, e.g.
            // days_until_event 12 is stored as "12".
            result.put("days_until_event", String.valueOf(this.days_until_event));
        }
        result.put("event_id", String.valueOf(this.event_id));
        if (null != event_title) {
            result.put("event_title", this.event_title);
        }
        if (null != event_type) {
            result.put("event_type", this.event_type);
        }
        if (null != fee_choice) {
            // Writes the enum's serializedName rather than its Java name; the null check keeps an
            // unset choice from raising NullPointerException.
            result.put("fee_choice", this.fee_choice.serializedName);
        }
        result.put("has_map", String.valueOf(this.has_map));
        if (null != has_seat_level_map) {
            result.put("has_seat_level_map", String.valueOf(this.has_seat_level_map));
        }
        result.put("is_ga", String.valueOf(this.is_ga));
        if (null != is_hybrid_ui) {
            result.put("is_hybrid_ui", String.valueOf(this.is_hybrid_ui));
        }
        if (null != is_sgo) {
            result.put("is_sgo", String.valueOf(this.is_sgo));
        }
        if (null != performer_id) {
            result.put("performer_id", String.valueOf(this.performer_id));
        }
        if (null != performer_name) {
            result.put("performer_name", this.performer_name);
        }
        if (null != venue_id) {
            result.put("venue_id", String.valueOf(this.venue_id));
        }
        if (null != venue_name) {
            result.put("venue_name", this.venue_name);
        }
        if (null != view_type) {
            result.put("view_type", this.view_type);
        }

        // Written last and unconditionally, so every map carries it whichever optional fields were
        // set.
        result.put("schema_version", "1.24.0");
        return result;
    }
}
