/*
 * Reports a fixed tracker action with no state, so its name and its two properties never differ
 * between instances.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has been shown push notification nag
 */
public final class TsmUserNotificationNagShow implements TrackerAction {

    @Override
    public final String getActionName() {
        return "user:notification_nag:show";
    }

    @Override
    public final void validate() {

    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        // A new map per call lets callers alter the result without affecting later calls.
        Map<String, Object> eventProperties = new HashMap<String, Object>();

        eventProperties.put("modal_type", "custom");

        eventProperties.put("schema_version", "1.0.3");

        return eventProperties;
    }
}
