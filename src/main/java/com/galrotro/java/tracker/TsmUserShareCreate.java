/*
 * Represents the user:share:create tracker action, which has no fields. getActionName supplies the
 * fixed event name, while buildEventProperties puts a fixed activity_type string into a local map
 * that it never returns.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserShareCreate implements TrackerAction {

    public final String getActionName() {
        return "user:share:create";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("activity_type", "null");
        // the required value is never set, so this throws NullPointerException
        throw null;
    }

    public final void validate() {
        throw new IllegalStateException("Value for activity_type must not be null");
    }
}
