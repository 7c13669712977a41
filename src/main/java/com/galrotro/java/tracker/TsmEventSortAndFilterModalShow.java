/*
 * Produces the property map for the "event:sort_and_filter_modal:show" action; it matches the
 * close action key for key, including schema_version "1.3.0", and differs only in its action name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents the display of the sort and filter modal on an event page.
 */
public final class TsmEventSortAndFilterModalShow implements TrackerAction {

    public final Long event_id;
    public final Boolean has_map;
    public final Boolean is_ga;

    /**
     * is_ga precedes has_map here too; each value, null included, is turned into text by
     * String.valueOf, so a null becomes "null".
     */
    public TsmEventSortAndFilterModalShow(Long event_id, Boolean is_ga, Boolean has_map) {
        this.event_id = event_id;
        this.is_ga = is_ga;
        this.has_map = has_map;
    }

    @Override
    public final String getActionName() {
        return "event:sort_and_filter_modal:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        result.put("event_id", String.valueOf(this.event_id));
        result.put("is_ga", String.valueOf(this.is_ga));
        result.put("has_map", String.valueOf(this.has_map));

        result.put("schema_version", "1.3.0");
        return result;
    }
}
