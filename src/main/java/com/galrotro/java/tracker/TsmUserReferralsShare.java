/*
 * Represents the user:referrals:share tracker action, holding one required enum fixed at
 * construction. buildEventProperties sends the enum's serializedName plus schema_version 1.0.2,
 * and validate rejects a null enum.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsShare implements TrackerAction {

    public final TsmEnumUserReferralsDisplayValue display_value;

    public TsmUserReferralsShare(TsmEnumUserReferralsDisplayValue display_value) {
        this.display_value = display_value;
    }

    public final String getActionName() {
        return "user:referrals:share";
    }

    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // Reads serializedName without a null check, so a null display_value throws
        // NullPointerException here; running validate first reports it as IllegalStateException
        // instead.
        _properties.put("display_value", display_value.serializedName);
        _properties.put("schema_version", "1.0.2");
        return _properties;
    }

    public final void validate() {
        if (display_value == null) {
            throw new IllegalStateException("Value for display_value must not be null");
        }
    }
}
