/*
 * Builds the property map for the event list shown in the ingestions flow. performer_id and
 * total_events are required and always written, performer_name is the only optional field, and
 * schema_version is "1.0.3".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


/**
 * Represents the display of events in the ingestions flow.
 */
public final class TsmIngestionsEventsShow implements TrackerAction {

    public String performer_name;
    public final Long performer_id;
    public final Long total_events;

    /**
     * Order is performer_id, then total_events; both are Long, so swapped arguments still compile.
     */
    public TsmIngestionsEventsShow(Long performer_id, Long total_events) {
        this.performer_id = performer_id;
        this.total_events = total_events;
    }

    @Override
    public final String getActionName() {
        return "ingestions:events:show";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        // A null performer_id is written as "null".
        result.put("performer_id", String.valueOf(this.performer_id));
        if (null != performer_name) {
            result.put("performer_name", this.performer_name);
        }
        result.put("ticket_type", "barcode");
        // total_events is written as a string, next to schema_version 1.0.3.
        result.put("total_events", String.valueOf(this.total_events));
        result.put("schema_version", "1.0.3");
        return result;
    }
}
