/*
 * Represents the user:tickets:activity:transaction:show tracker action with no fields.
 * getActionName supplies the fixed event name, while buildEventProperties allocates a map and
 * exits through its throw statement without returning it.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTicketsActivityTransactionShow implements TrackerAction {

    public final String getActionName() {
        return "user:tickets:activity:transaction:show";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // the required value is never set, so this throws NullPointerException
        throw null;
    }

    public final void validate() {
        throw new IllegalStateException("Value for type must not be null");
    }
}
