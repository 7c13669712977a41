/*
 * Reports a fixed tracker action that carries no state, so its name and every property are
 * constants and each instance yields identical output.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * A user has accepted push notification
 */
public final class TsmUserNotificationNagAccept implements TrackerAction {

    @Override
    public final String getActionName() {
        return "user:notification_nag:accept";
    }

    @Override
    public final void validate() {

    }

    @Override
    public final Map<String, Object> buildEventProperties() {
        Map<String, Object> eventProperties = new HashMap<String, Object>();

        // The settings type is a constant literal that no field can change.
        eventProperties.put("settings_type", "alert_modal");

        eventProperties.put("schema_version", "1.0.4");

        return eventProperties;
    }
}
