/*
 * Represents the user:tickets:tooltip:show tracker action with no fields. getActionName gives the
 * fixed event name, while buildEventProperties creates a map but exits through its throw statement
 * instead of returning it.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsTooltipShow implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:tooltip:show";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // the required value is never set, so this throws NullPointerException
        throw null;
    }

    public final void validate() {
        throw new IllegalStateException("Value for ui_origin must not be null");
    }
}
