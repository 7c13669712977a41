/*
 * Represents the user:twofa:resend:success tracker action; its optional ui_origin is sent as
 * serializedName when set, schema_version 1.0.0 is always added, and validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaResendSuccess implements TrackerAction {

    public TsmEnumUserTwofaResendUiOrigin ui_origin;

    public final String getActionName() {
        return "user:twofa:resend:success";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        if (ui_origin != null) _properties.put("ui_origin", ui_origin.serializedName);
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
    }
}
