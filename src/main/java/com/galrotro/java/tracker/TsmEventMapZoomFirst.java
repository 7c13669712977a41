package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when the user zooms for the first time on the map.
 */
final public class TsmEventMapZoomFirst implements TrackerAction {

    public final Long event_id;
    public final Long map_config_id;
    public final String trigger;

    /**
     * Takes trigger first, unlike the field order. The two Long arguments can be swapped without a
     * compile error.
     */
    public TsmEventMapZoomFirst(String trigger, Long event_id, Long map_config_id) {
        this.event_id = event_id;
        this.map_config_id = map_config_id;
        this.trigger = trigger;
    }

    /**
     * Without a trigger, which is then stored as a null map value.
     */
    public TsmEventMapZoomFirst(Long event_id, Long map_config_id) {
        this(null, event_id, map_config_id);
    }
    @Override
    public void validate() {

    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("event_id", String.valueOf(this.event_id));
        map.put("map_config_id", String.valueOf(this.map_config_id));
        // trigger is put without String.valueOf, so a null trigger is stored as a null map value
        // rather than the text "null".
        map.put("trigger", this.trigger);
        map.put("schema_version", "1.3.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:map:zoom_first";
    }
}
