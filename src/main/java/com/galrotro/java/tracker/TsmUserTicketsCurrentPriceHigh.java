/*
 * Represents the user:tickets:current_price_high tracker action with no fields;
 * buildEventProperties returns a new map with schema_version 1.0.2, and validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsCurrentPriceHigh implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:current_price_high";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    public final void validate() {
    }
}
