package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserRegisterShow implements TrackerAction {

    public final String getActionName() {
        return "user:register:show";
    }

    /**
     * New map each call; schema_version is the single key, set to 1.2.1.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.2.1");
        return _properties;
    }

    public final void validate() {
    }
}
