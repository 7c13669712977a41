/*
 * Represents the user:register:success tracker action using three mutable fields and the default
 * constructor. Callers assign account_type before building properties, because
 * buildEventProperties dereferences it; validate checks only that field. The map carries no
 * schema_version key.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRegisterSuccess implements TrackerAction {

    public TsmEnumUserRegisterAccountType account_type;

    public String email;

    public TsmEnumUserRegisterUiOrigin ui_origin;

    public final String getActionName() {
        return "user:register:success";
    }

    /**
     * account_type is required; email and ui_origin are sent when set.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // With account_type unset this line throws NullPointerException; validate would report the
        // same state as IllegalStateException.
        _properties.put("account_type", account_type.serializedName);
        if (email != null) _properties.put("email", email);
        if (ui_origin != null) _properties.put("ui_origin", ui_origin.serializedName);
        return _properties;
    }

    public final void validate() {
        if (account_type == null) {
            throw new IllegalStateException("Value for account_type must not be null");
        }
    }
}
