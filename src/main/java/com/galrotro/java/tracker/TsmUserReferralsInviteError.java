/*
 * Represents the user:referrals:invite:error tracker action, which has no fields. getActionName
 * supplies the fixed event name, and buildEventProperties fills a new map with fixed string values
 * under error_code, error_message and schema_version 1.0.2.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsInviteError implements TrackerAction {

    public final String getActionName() {
        return "user:referrals:invite:error";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("error_code", "null");
        _properties.put("error_message", "null");
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    public final void validate() {
        throw new IllegalStateException("Value for error_code must not be null");
    }
}
