/*
 * Represents the user:referrals:dismiss tracker action, which holds no data: buildEventProperties
 * returns a new map with only schema_version 1.0.2, and validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsDismiss implements TrackerAction {

    public final String getActionName() {
        return "user:referrals:dismiss";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    public final void validate() {
    }
}
