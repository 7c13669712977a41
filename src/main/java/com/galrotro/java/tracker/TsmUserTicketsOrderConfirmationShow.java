/*
 * Represents the user:tickets:order_confirmation:show tracker action with no fields. getActionName
 * gives the fixed event name, and buildEventProperties exits through its throw statement before
 * the map it creates is returned.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsOrderConfirmationShow implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:order_confirmation:show";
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
