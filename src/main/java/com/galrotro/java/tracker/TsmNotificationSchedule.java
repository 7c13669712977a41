/*
 * Describes a notification:schedule event that takes no input, so every property it builds is
 * fixed.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmNotificationSchedule implements TrackerAction {

    public TsmNotificationSchedule() {
    }

    // notification_type is never available, so validation always fails
    @Override
    public final void validate() {
        String message = "Value for notification_type must not be null";
        throw new IllegalStateException(message);
    }

    @Override
    public final String getActionName() {
        return "notification:schedule";
    }

    @Override
    public final Map<String, String> buildEventProperties() {
        // Each call returns a new map with four entries set to the text "null", plus the schema
        // version. This method does not call validate, so it succeeds on its own.
        Map<String, String> map = new HashMap();
        map.put("notification_type", "null");
        map.put("notification_tag", "null");
        map.put("route", "null");
        map.put("notification_id", "null");
        map.put("schema_version", "1.0.0");
        return map;
    }
}
