/*
 * Records a map camera movement as tracking properties. Four required values come through the
 * constructor, while bearing, pitch, selection_type and zoom_delta are optional fields filled in
 * afterwards. buildEventProperties writes required values unconditionally and optional ones only
 * when non-null, and validate accepts any state.
 */
package com.galrotro.java.tracker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Tracks user map interactions.
 */
final public class TsmEventMapCameraMove implements TrackerAction {

    public final Long event_id;
    public final Long map_config_id;
    public final TsmEnumEventMapMoveType move_type;
    public final Boolean reduced_motion_enabled;
    /**
     * These camera values are optional, and each one that stays null is left out of the map.
     */
    public BigDecimal bearing;
    public BigDecimal pitch;
    public TsmEnumEventMapSelectionType selection_type;
    public BigDecimal zoom_delta;

    public TsmEventMapCameraMove(Long event_id, Long map_config_id, TsmEnumEventMapMoveType move_type, Boolean reduced_motion_enabled) {
        this.event_id = event_id;
        this.map_config_id = map_config_id;
        this.move_type = move_type;
        this.reduced_motion_enabled = reduced_motion_enabled;
    }

    @Override
    public void validate() {

    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();

        if (this.bearing != null) {
            map.put("bearing", String.valueOf(this.bearing));
        }
        map.put("event_id", String.valueOf(this.event_id));
        map.put("map_config_id", String.valueOf(this.map_config_id));
        // move_type is dereferenced without a null check, so it must be set or this throws
        // NullPointerException.
        map.put("move_type", this.move_type.serializedName);

        if (this.pitch != null) {
            map.put("pitch", String.valueOf(this.pitch));
        }
        // A null reduced_motion_enabled is not omitted; it is sent as the text "null".
        map.put("reduced_motion_enabled", String.valueOf(this.reduced_motion_enabled));

        if (this.selection_type != null) {
            map.put("selection_type", this.selection_type.serializedName);
        }

        // BigDecimal toString keeps sign and scale, so a zoom_delta of -1.50 is sent as "-1.50".
        if (this.zoom_delta != null) {
            map.put("zoom_delta", String.valueOf(this.zoom_delta));
        }
        map.put("schema_version", "1.0.1");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:map:camera_move";
    }
}
