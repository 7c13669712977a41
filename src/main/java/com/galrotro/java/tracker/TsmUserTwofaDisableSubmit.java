/*
 * Represents the user:twofa:disable:submit tracker action with no fields. getActionName returns
 * the fixed event name, while buildEventProperties allocates a map and then leaves through its
 * throw statement, so nothing is returned.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaDisableSubmit implements TrackerAction {

    public final String getActionName() {
        return "user:twofa:disable:submit";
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
