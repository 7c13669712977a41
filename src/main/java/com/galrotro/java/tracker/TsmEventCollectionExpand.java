package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * On expansion of a collection on an event page
 * schema version: 1.2.0
 */
public final class TsmEventCollectionExpand implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * Unique identifier of the collection.  This is passed as a string.
     */
    public final Long collection_id;

    /**
     * Display name of the collection
     */
    public final String collection_display_name;

    /**
     * Type of the collection
     */
    public String collection_type;

    /**
     * Indicates where this action originated from
     */
    public final TsmEnumEventCollectionUiOrigin ui_origin;

    /**
     * Same argument order as the collapse action: ui_origin, then event_id, collection_id and
     * display name. The two adjacent Long ids mean a swap still compiles.
     */
    public TsmEventCollectionExpand(TsmEnumEventCollectionUiOrigin ui_origin, Long event_id, Long collection_id, String collection_display_name) {
        this.event_id = event_id;
        this.collection_id = collection_id;
        this.collection_display_name = collection_display_name;
        this.ui_origin = ui_origin;
    }

    @Override
    public final String getActionName() {
        return "event:collection:expand";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        out.put("collection_id", String.valueOf(this.collection_id));
        // collection_type is the only optional key. Everything else is written on every call.
        out.put("collection_display_name", String.valueOf(this.collection_display_name));
        if(this.collection_type != null) {
            out.put("collection_type", this.collection_type);
        }
        out.put("ui_origin", this.ui_origin.toString());
        out.put("schema_version", "1.2.0");

        return out;
    }

    @Override
    public final void validate() {
        // Checks only the display name, which String.valueOf would otherwise send as "null".
        if (this.collection_display_name == null) {
            throw new IllegalStateException("Value for collection_display_name must not be null");
        }
    }
}
