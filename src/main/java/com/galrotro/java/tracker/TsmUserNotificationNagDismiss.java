/*
 * Reports a fixed tracker action with no fields: validate has nothing to check, and
 * buildEventProperties returns a new map of constants on each call.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has dismissed push notification nag
 */
public final class TsmUserNotificationNagDismiss implements TrackerAction {

    @Override
    public final String getActionName() {
        return "user:notification_nag:dismiss";
    }

    @Override
    public final void validate() {

    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> eventProperties = new HashMap<String, Object>();

        // The dismissal length is a hard-coded literal, not supplied by the caller.
        eventProperties.put("dismissal_length", "for_now");

        eventProperties.put("schema_version", "1.0.4");

        return eventProperties;
    }
}
