/*
 * Represents the user:terms_and_conditions:button:click tracker action with no fields.
 * getActionName supplies the fixed event name, and buildEventProperties creates an empty map but
 * leaves through its throw statement, so it returns nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTermsAndConditionsButtonClick implements TrackerAction {

    public final String getActionName() {
        return "user:terms_and_conditions:button:click";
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
