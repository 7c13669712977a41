/*
 * Represents the user:terms_and_conditions:modal:show tracker action with no fields. getActionName
 * returns the fixed event name, and buildEventProperties exits through its throw statement before
 * the new map is ever returned.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTermsAndConditionsModalShow implements TrackerAction {

    public final String getActionName() {
        return "user:terms_and_conditions:modal:show";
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
