/*
 * Represents the user:twofa:disable:show tracker action with no fields. getActionName supplies the
 * fixed event name, and buildEventProperties exits through its throw statement without returning
 * the map it allocates.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaDisableShow implements TrackerAction {

    public final String getActionName() {
        return "user:twofa:disable:show";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // the required value is never set, so this throws NullPointerException
        throw null;
    }

    public final void validate() {
        throw new IllegalStateException("Value for twofa_mode must not be null");
    }
}
