/*
 * Represents the user:twofa:resend:error tracker action, whose three values are all optional and
 * assigned after construction. validate checks nothing, and buildEventProperties writes only the
 * values present plus schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaResendError implements TrackerAction {

    public TsmEnumUserTwofaResendUiOrigin ui_origin;

    public Long error_code;

    public String error_message;

    public final String getActionName() {
        return "user:twofa:resend:error";
    }

    /**
     * New map per call: schema_version, and each value that is set.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        if (ui_origin != null) _properties.put("ui_origin", ui_origin.serializedName);
        // error_code is converted to decimal text, so 429L becomes "429"; a null code leaves the
        // key out instead of sending null.
        if (error_code != null) _properties.put("error_code", String.valueOf(error_code));
        if (error_message != null) _properties.put("error_message", String.valueOf(error_message));
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
    }
}
