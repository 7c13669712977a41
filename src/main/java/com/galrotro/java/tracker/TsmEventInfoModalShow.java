package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * On show of the info modal
 * schema version: 1.1.0
 */
public final class TsmEventInfoModalShow implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * Whether or not the event is general admission (vs. reserved seating)
     */
    public final Boolean is_ga;

    /**
     * Whether or not the modal has a map section on it.
     */
    public final Boolean has_map;

    /**
     * Same arguments as the close action, in the same order, so one set of values can feed both.
     */
    public TsmEventInfoModalShow(Long event_id, Boolean is_ga, Boolean has_map) {
        this.event_id = event_id;
        this.is_ga = is_ga;
        this.has_map = has_map;
    }

    @Override
    public final String getActionName() {
        return "event:info_modal:show";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        // Booleans go out as "true" or "false". A null becomes "null" because validate checks
        // nothing.
        out.put("is_ga", String.valueOf(this.is_ga));
        out.put("has_map", String.valueOf(this.has_map));
        out.put("schema_version", "1.1.0");

        return out;
    }

    @Override
    public final void validate() {
    }
}
