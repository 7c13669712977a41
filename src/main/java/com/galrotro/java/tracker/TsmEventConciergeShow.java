/*
 * Tracker action for event:concierge:show with no fields; its property map lists an event_id key
 * plus schema_version 1.0.0, built as a new HashMap on each call.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Event Concierge is shown */
public final class TsmEventConciergeShow implements TrackerAction {

  @Override
  public final String getActionName() {
    return "event:concierge:show";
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
