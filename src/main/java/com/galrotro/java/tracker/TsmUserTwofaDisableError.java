/*
 * Represents the user:twofa:disable:error tracker action. error_code and error_message are fixed
 * by the constructor, while twofa_mode and ui_origin are optional enums assigned later. validate
 * requires only error_code, and buildEventProperties always writes both error values as text plus
 * schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserTwofaDisableError implements TrackerAction {

    public final Long error_code;

    public final String error_message;

    public TsmEnumUserTwofaDisableTwofaMode twofa_mode;

    public TsmEnumUserTwofaDisableUiOrigin ui_origin;

    public TsmUserTwofaDisableError(Long error_code, String error_message) {
        this.error_code = error_code;
        this.error_message = error_message;
    }

    public final String getActionName() {
        return "user:twofa:disable:error";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // A code of 401L is sent as "401"; validate does not check error_message, so a null
        // message passes through String.valueOf(Object) and is sent as the text null.
        _properties.put("error_code", String.valueOf(error_code));
        _properties.put("error_message", String.valueOf(error_message));
        // Both enums are optional; each is skipped while unset and otherwise sent by its
        // serializedName.
        if (twofa_mode != null) _properties.put("twofa_mode", twofa_mode.serializedName);
        if (ui_origin != null) _properties.put("ui_origin", ui_origin.serializedName);
        _properties.put("schema_version", "1.0.0");
        return _properties;
    }

    public final void validate() {
        if (error_code == null) {
            throw new IllegalStateException("Value for error_code must not be null");
        }
    }
}
