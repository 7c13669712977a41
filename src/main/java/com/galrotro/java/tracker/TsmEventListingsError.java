package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * On error on the event listings page
 * schema version: 1.1.0
 */
public final class TsmEventListingsError implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * Only the event id is recorded. A null id is sent as the text "null".
     */
    public TsmEventListingsError(Long event_id) {
        this.event_id = event_id;
    }

    @Override
    public final String getActionName() {
        return "event:listings:error";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        // Keep in step with the schema version in the class comment.
        out.put("schema_version", "1.1.0");

        return out;
    }

    @Override
    public final void validate() {
    }
}
