/*
 * Represents the user:referrals:send:error tracker action with a single count set once in the
 * constructor; validate demands it be non-null, and buildEventProperties puts it into a new map as
 * a string.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsSendError implements TrackerAction {

    public final Long number_of_invites;

    public TsmUserReferralsSendError(Long number_of_invites) {
        this.number_of_invites = number_of_invites;
    }

    public final String getActionName() {
        return "user:referrals:send:error";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // For example 5L is stored as "5"; schema_version 1.0.2 is added after it on each call.
        _properties.put("number_of_invites", String.valueOf(number_of_invites));
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    public final void validate() {
        if (number_of_invites == null) {
            throw new IllegalStateException("Value for number_of_invites must not be null");
        }
    }
}
