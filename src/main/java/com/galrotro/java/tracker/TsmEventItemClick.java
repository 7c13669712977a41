package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * When a user clicks on an event item result.
 * schema version: 1.3.4
 */
public final class TsmEventItemClick implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * The type of the item that was clicked
     */
    public final TsmEnumEventItemItemType item_type;

    /**
     * Both fields are required and final, set only here.
     */
    public TsmEventItemClick(Long event_id, TsmEnumEventItemItemType item_type) {
        this.event_id = event_id;
        this.item_type = item_type;
    }

    @Override
    public final String getActionName() {
        return "event:item:click";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        // item_type must be non-null. validate does not check it, and toString would throw
        // NullPointerException.
        out.put("item_type", this.item_type.toString());
        out.put("schema_version", "1.3.4");

        return out;
    }

    @Override
    public final void validate() {
    }
}
