/*
 * Represents the user:tickets:widget:hint:click tracker action, which has no fields.
 * buildEventProperties returns a new map with fixed string values under event_id,
 * number_of_widgets and widget_id, plus schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsWidgetHintClick implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:widget:hint:click";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("event_id", "null");
        _properties.put("number_of_widgets", "null");
        _properties.put("widget_id", "null");
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
        throw new IllegalStateException("Value for event_id must not be null");
    }
}
