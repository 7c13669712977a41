/*
 * Represents the user:register:show tracker action. Its only datum is an optional ui_origin enum
 * assigned after construction; validate accepts any state, and the map sends the enum's
 * serializedName rather than its Java name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRegisterShow implements TrackerAction {

    public TsmEnumUserRegisterUiOrigin ui_origin;

    public final String getActionName() {
        return "user:register:show";
    }

    /**
     * New map each call: schema_version 1.2.1, and ui_origin when set.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        if (ui_origin != null) _properties.put("ui_origin", ui_origin.serializedName);
        _properties.put("schema_version", "1.2.1");
        return _properties;
    }

    public final void validate() {
    }
}
