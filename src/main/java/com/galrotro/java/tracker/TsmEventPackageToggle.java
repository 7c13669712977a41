/*
 * Records the toggling of an item in an event package using three free-text strings and the event
 * id. validate checks item_type, then activity_type, then display_value, and throws at the first
 * null it finds. buildEventProperties copies all four values into the map with a schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks when the user toggles an item in an event package.
 */
final public class TsmEventPackageToggle implements TrackerAction {

    public final Long event_id;
    public final String item_type;
    public final String activity_type;
    public final String display_value;

    public TsmEventPackageToggle(Long event_id, String item_type, String activity_type, String display_value) {
        this.event_id = event_id;
        this.item_type = item_type;
        this.activity_type = activity_type;
        this.display_value = display_value;
    }

    @Override
    public void validate() {

        if (item_type == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for item_type must not be null");
            throw new RuntimeException(sb.toString());
        }

        if (activity_type == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for activity_type must not be null");
            throw new RuntimeException(sb.toString());
        }

        if (display_value == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Value for display_value must not be null");
            throw new RuntimeException(sb.toString());
        }
    }

    @Override
    public Map buildEventProperties() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("event_id", String.valueOf(this.event_id));
        // String.valueOf leaves a non-null string unchanged and only matters when validate was
        // skipped, in which case a null becomes the text "null". An empty string passes validate
        // and is sent as empty.
        map.put("item_type", String.valueOf(this.item_type));
        map.put("activity_type", String.valueOf(this.activity_type));
        map.put("display_value", String.valueOf(this.display_value));
        map.put("schema_version", "1.1.0");
        return map;
    }

    @Override
    public String getActionName() {
        return "event:package:toggle";
    }
}
