package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRegisterSuccess implements TrackerAction {

    public final String getActionName() {
        return "user:register:success";
    }

    /**
     * No properties are ever returned; every call exits by throwing.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // the required value is never set, so this throws NullPointerException
        throw null;
    }

    /**
     * Throws on every call, naming account_type.
     */
    public final void validate() {
        throw new IllegalStateException("Value for account_type must not be null");
    }
}
