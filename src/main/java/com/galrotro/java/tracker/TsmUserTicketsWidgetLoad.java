/*
 * Describes the tracker action named user:tickets:widget:load, returning on each call a property
 * map with event and widget ids plus schema version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class TsmUserTicketsWidgetLoad implements TrackerAction {

  @Override
  public @NotNull Map<String, Object> buildEventProperties() throws IllegalArgumentException {
    // A new HashMap is built per call, so a caller can change the returned map without affecting
    // later events.
    final Map<String, Object> properties = new HashMap<>();
    properties.put("event_id", "null");
    properties.put("widget_id", "null");
    properties.put("schema_version", "1.0.0");
    return properties;
  }

  @NotNull
  @Override
  public String getActionName() {
    return "user:tickets:widget:load";
  }

  @Override
  public void validate() throws IllegalStateException {
    throw new IllegalStateException("Value for event_id must not be null");
  }
}
