/*
 * Tracker action for event:seat:show with no fields; its property map lists dq, event_id,
 * has_view_from_section and section, plus schema_version 1.0.0, in a new HashMap each call.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** A seat is shown */
public final class TsmEventSeatShow implements TrackerAction {

  @Override
  public final String getActionName() {
    return "event:seat:show";
  }

  @Override
  public final void validate() {
    throw new IllegalStateException("Value for dq must not be null");
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, Object> properties = new HashMap<>();
    properties.put("dq", "null");
    properties.put("event_id", "null");
    properties.put("has_view_from_section", "null");
    properties.put("section", "null");
    properties.put("schema_version", "1.0.0");
    return properties;
  }
}
