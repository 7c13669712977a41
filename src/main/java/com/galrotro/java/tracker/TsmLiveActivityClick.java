/*
 * Builds the property map for an interaction with a live activity from two required values, the
 * event id and the action taken, with schema_version "1.0.0".
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a user interaction with a live activity.
 */
public final class TsmLiveActivityClick implements TrackerAction {

    public final Long event_id;
    public final TsmEnumLiveActivityLiveActivityAction live_activity_action;

    public TsmLiveActivityClick(Long event_id, TsmEnumLiveActivityLiveActivityAction live_activity_action) {
        this.event_id = event_id;
        this.live_activity_action = live_activity_action;
    }

    @Override
    public final String getActionName() {
        return "live_activity:click";
    }

    @Override
    public final void validate() {
    }

    @Override
    public final Map buildEventProperties() {
        Map result = new HashMap();

        result.put("event_id", String.valueOf(this.event_id));
        // Reads serializedName from the enum, so a null live_activity_action throws
        // NullPointerException here, while a null event_id is written as "null".
        result.put("live_activity_action", this.live_activity_action.serializedName);

        result.put("schema_version", "1.0.0");
        return result;
    }
}
