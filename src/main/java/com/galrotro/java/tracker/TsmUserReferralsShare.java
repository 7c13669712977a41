package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserReferralsShare implements TrackerAction {

    public final String getActionName() {
        return "user:referrals:share";
    }

    /**
     * Never returns a map: every call ends in the throw below.
     */
    public final Map buildEventProperties() {
        final HashMap<String, Object> _properties = new HashMap<String, Object>();
        // the required value is never set, so this throws NullPointerException
        throw null;
    }

    /**
     * Also throws on every call, naming display_value.
     */
    public final void validate() {
        throw new IllegalStateException("Value for display_value must not be null");
    }
}
