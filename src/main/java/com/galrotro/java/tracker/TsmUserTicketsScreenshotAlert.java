/*
 * Represents the user:tickets:screenshot:alert tracker action with no fields. getActionName
 * returns the fixed event name, while buildEventProperties allocates a map and leaves through its
 * throw statement without returning it.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsScreenshotAlert implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:screenshot:alert";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // the required value is never set, so this throws NullPointerException
        throw null;
    }

    public final void validate() {
        throw new IllegalStateException("Value for view_type must not be null");
    }
}
