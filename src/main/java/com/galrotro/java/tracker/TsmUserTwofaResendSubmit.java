/*
 * Represents the user:twofa:resend:submit tracker action with one optional ui_origin enum assigned
 * after construction; validate accepts any state, and the enum's serializedName is sent when
 * present.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaResendSubmit implements TrackerAction {

    public TsmEnumUserTwofaResendUiOrigin ui_origin;

    public final String getActionName() {
        return "user:twofa:resend:submit";
    }

    /**
     * Fresh map each call: schema_version 1.0.0, and ui_origin when set.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        if (ui_origin != null) _properties.put("ui_origin", ui_origin.serializedName);
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
    }
}
