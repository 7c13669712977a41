package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * On collapse of a collection on an event page
 * schema version: 1.2.0
 */
public final class TsmEventCollectionCollapse implements TrackerAction {
    /**
     * The ID is a unique identifier for each event.  This is passed as a string.
     */
    public final Long event_id;

    /**
     * Display name of the collection
     */
    public final String collection_display_name;

    /**
     * Unique identifier of the collection.  This is passed as a string.
     */
    public final Long collection_id;

    /**
     * Type of the collection
     */
    public String collection_type;

    /**
     * Indicates where this action originated from
     */
    public final TsmEnumEventCollectionUiOrigin ui_origin;

    /**
     * ui_origin comes first in the argument list, and collection_id comes before
     * collection_display_name. Both ids are Long, so swapping event_id and collection_id still
     * compiles.
     */
    public TsmEventCollectionCollapse(TsmEnumEventCollectionUiOrigin ui_origin, Long event_id, Long collection_id, String collection_display_name) {
        this.event_id = event_id;
        this.collection_display_name = collection_display_name;
        this.collection_id = collection_id;
        this.ui_origin = ui_origin;
    }

    @Override
    public final String getActionName() {
        return "event:collection:collapse";
    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        final Map<String, Object> out = new HashMap<>();

        out.put("event_id", String.valueOf(this.event_id));
        // Required fields are always written. Null ids would appear as "null".
        out.put("collection_display_name", String.valueOf(this.collection_display_name));
        out.put("collection_id", String.valueOf(this.collection_id));
        if(this.collection_type != null) {
            out.put("collection_type", this.collection_type);
        }
        out.put("ui_origin", this.ui_origin.toString());
        out.put("schema_version", "1.2.0");

        return out;
    }

    @Override
    public final void validate() {
        // Only the display name is checked; the ids and ui_origin are not.
        if (this.collection_display_name == null) {
            throw new IllegalStateException("Value for collection_display_name must not be null");
        }
    }
}
