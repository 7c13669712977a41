/*
 * Represents the user:twofa:backup_form:submit tracker action with no fields; each
 * buildEventProperties call returns a fresh map with schema_version 1.1.0, and validate accepts
 * every state.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaBackupFormSubmit implements TrackerAction {

    public final String getActionName() {
        return "user:twofa:backup_form:submit";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.1.0");
        return _properties;
    }

    public final void validate() {
    }
}
