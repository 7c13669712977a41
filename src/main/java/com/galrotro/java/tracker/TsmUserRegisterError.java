package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRegisterError implements TrackerAction {

    public final String getActionName() {
        return "user:register:error";
    }

    /**
     * Never returns normally; no entries are added before the throw.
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
