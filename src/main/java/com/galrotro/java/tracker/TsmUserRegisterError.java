/*
 * Represents the user:register:error tracker action. The constructor fixes email, error_code and
 * error_message, while account_type and ui_origin are assigned afterwards. validate requires only
 * account_type, and buildEventProperties builds a map with no schema_version key.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRegisterError implements TrackerAction {

    /**
     * Not set by the constructor, so it must be assigned before validate or buildEventProperties,
     * both of which read it.
     */
    public TsmEnumUserRegisterAccountType account_type;

    public final String email;

    public final Long error_code;

    public final String error_message;

    public TsmEnumUserRegisterUiOrigin ui_origin;

    public TsmUserRegisterError(String email, Long error_code, String error_message) {
        this.email = email;
        this.error_code = error_code;
        this.error_message = error_message;
    }

    public final String getActionName() {
        return "user:register:error";
    }

    /**
     * account_type is required; the other values are sent when set.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // Dereferences account_type directly, so if it is unset this throws NullPointerException;
        // validate reports the same case as IllegalStateException.
        _properties.put("account_type", account_type.serializedName);
        if (email != null) _properties.put("email", email);
        // A code of 404L is sent as "404".
        if (error_code != null) _properties.put("error_code", String.valueOf(error_code));
        if (error_message != null) _properties.put("error_message", String.valueOf(error_message));
        if (ui_origin != null) _properties.put("ui_origin", ui_origin.serializedName);
        return _properties;
    }

    public final void validate() {
        if (account_type == null) {
            throw new IllegalStateException("Value for account_type must not be null");
        }
    }
}
