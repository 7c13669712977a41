/*
 * Records the first map pan for an event as a tracking action with no optional fields. validate
 * accepts any state, and buildEventProperties sends both ids plus a fixed schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when the user pans the map for the first time.
 */
final public class TsmEventMapPanFirst implements TrackerAction {

    public final Long event_id;
    public final Long map_config_id;

    public TsmEventMapPanFirst(Long event_id, Long map_config_id) {
        this.event_id = event_id;
        this.map_config_id = map_config_id;
    }

    @Override
    public void validate() {

    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        // Both ids are written through String.valueOf, so a null one is sent as "null" instead of
        // being omitted.
        map.put("event_id", String.valueOf(this.event_id));
        map.put("map_config_id", String.valueOf(this.map_config_id));
        map.put("schema_version", "1.2.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:map:pan_first";
    }
}
