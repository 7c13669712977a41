/*
 * Represents the user:referrals:invite:success tracker action with no fields of its own; each
 * buildEventProperties call returns a fresh map holding schema_version 1.0.2, and validate accepts
 * every state.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsInviteSuccess implements TrackerAction {

    public final String getActionName() {
        return "user:referrals:invite:success";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    public final void validate() {
    }
}
