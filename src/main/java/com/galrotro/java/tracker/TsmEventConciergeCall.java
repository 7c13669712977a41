/*
 * Tracker action for event:concierge:call with no fields; its property map lists an event_id key
 * and schema_version 1.0.0, and a new HashMap is built on every call.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User calls the Event Concierge */
public final class TsmEventConciergeCall implements TrackerAction {

  @Override
  public final String getActionName() {
    return "event:concierge:call";
  }

  @Override
  public final void validate() {
    throw new IllegalStateException("Value for event_id must not be null");
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, Object> properties = new HashMap<>();
    properties.put("event_id", "null");
    properties.put("schema_version", "1.0.0");
    return properties;
  }
}
