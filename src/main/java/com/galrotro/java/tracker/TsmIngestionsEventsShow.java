package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.DayOfWeek$$ExternalSyntheticOutline0;

/**
 * Represents the display of events in the ingestions flow.
 */
public final class TsmIngestionsEventsShow implements TrackerAction {

    public String performer_name;
    /**
     * Both are set once by the constructor; performer_id is always written.
     */
    public final Long performer_id;
    public final Long total_events;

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

        result.put("performer_id", String.valueOf(this.performer_id));
        if (null != performer_name) {
            result.put("performer_name", this.performer_name);
        }
        result.put("ticket_type", "barcode");
        // total_events and the schema_version key with value 1.0.3 are passed to this call rather
        // than put directly, so a version change edits this argument.
        DayOfWeek$$ExternalSyntheticOutline0.m(this.total_events, result, "total_events",  "schema_version", "1.0.3");
        return result;
    }
}
