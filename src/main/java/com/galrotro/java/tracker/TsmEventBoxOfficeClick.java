package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * On click of the box office link anywhere in the app
 * schema version: 1.2.0
 */
public final class TsmEventBoxOfficeClick implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * The target URL of the link
     */
    public final String link_url;

    /**
     * Arguments are link_url then event_id, the reverse of the field order.
     */
    public TsmEventBoxOfficeClick(String link_url, Long event_id) {
        this.event_id = event_id;
        this.link_url = link_url;
    }

    @Override
    public final String getActionName() {
        return "event:box_office:click";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        // String.valueOf would turn a null URL into "null". validate is the only place that
        // rejects it.
        out.put("link_url", String.valueOf(this.link_url));
        out.put("schema_version", "1.2.0");

        return out;
    }

    @Override
    public final void validate() {
        // Only link_url is checked; event_id may still be null.
        if (this.link_url == null) {
            throw new IllegalStateException("Value for link_url must not be null");
        }
    }
}
