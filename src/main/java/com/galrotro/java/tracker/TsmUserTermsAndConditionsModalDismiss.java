/*
 * Represents the user:terms_and_conditions:modal:dismiss tracker action with no fields.
 * getActionName gives the fixed event name, and buildEventProperties allocates a map but exits
 * through its throw statement without returning it.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTermsAndConditionsModalDismiss implements TrackerAction {

    public final String getActionName() {
        return "user:terms_and_conditions:modal:dismiss";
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
