/*
 * Represents the user:twofa:disable:success tracker action, holding two optional enums assigned
 * after construction. validate accepts every state, so even an action with neither enum set builds
 * a map containing only schema_version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaDisableSuccess implements TrackerAction {

    /**
     * Mutable and optional; the map carries its serializedName, not the Java constant name, and
     * leaves the key out while null.
     */
    public TsmEnumUserTwofaDisableTwofaMode twofa_mode;

    public TsmEnumUserTwofaDisableUiOrigin ui_origin;

    public final String getActionName() {
        return "user:twofa:disable:success";
    }

    /**
     * Returns a new map with schema_version 1.0.0 and each value that is set.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        if (twofa_mode != null) _properties.put("twofa_mode", twofa_mode.serializedName);
        if (ui_origin != null) _properties.put("ui_origin", ui_origin.serializedName);
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
    }
}
