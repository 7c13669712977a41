/*
 * Records a map zoom step with six values fixed at construction, two of them zoom levels kept as
 * BigDecimal. validate requires both zoom levels to be non-null. buildEventProperties writes each
 * value under its own key with a schema version, sending the enum values by serializedName.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when the user zooms in/out on the map.
 */
final public class TsmEventMapZoom implements TrackerAction {

    public final Long event_id;
    public final Long map_config_id;
    public final BigDecimal previous_zoom_level;
    public final TsmEnumEventMapTrigger trigger;
    public final TsmEnumEventMapZoomDirection zoom_direction;
    public final BigDecimal zoom_level;

    public TsmEventMapZoom(Long event_id, Long map_config_id, BigDecimal previous_zoom_level, TsmEnumEventMapTrigger trigger, TsmEnumEventMapZoomDirection zoom_direction, BigDecimal zoom_level) {
        this.event_id = event_id;
        this.map_config_id = map_config_id;
        this.previous_zoom_level = previous_zoom_level;
        this.trigger = trigger;
        this.zoom_direction = zoom_direction;
        this.zoom_level = zoom_level;
    }

    @Override
    public void validate() {

        // Only the two zoom levels are checked, and a null previous level fails before the current
        // level is examined, so the message names the first missing value.
        if (previous_zoom_level == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for previous_zoom_level must not be null");
            throw new RuntimeException(sb.toString());
        }

        if (zoom_level == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for zoom_level must not be null");
            throw new RuntimeException(sb.toString());
        }
    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("event_id", String.valueOf(this.event_id));
        map.put("map_config_id", String.valueOf(this.map_config_id));
        // For example, a previous_zoom_level of 12.0 and a zoom_level of 13.5 are sent as "12.0"
        // and "13.5", keeping each BigDecimal's scale.
        map.put("previous_zoom_level", String.valueOf(this.previous_zoom_level));
        // trigger and zoom_direction are read without null checks, so either being null makes this
        // throw NullPointerException.
        map.put("trigger", this.trigger.serializedName);
        map.put("zoom_direction", this.zoom_direction.serializedName);
        map.put("zoom_level", String.valueOf(this.zoom_level));
        map.put("schema_version", "1.0.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:map:zoom";
    }
}
