/*
 * Tracker action for the chat:leave event with no fields, so validate() is empty and
 * buildEventProperties() reports only schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User closes the TSM Chat experience */
public final class TsmChatLeave implements TrackerAction {
  @Override
  public final String getActionName() {
    return "chat:leave";
  }

  @Override
  public final Map buildEventProperties() {
    // A new HashMap is built on every call, so a caller that adds entries does not affect later
    // events.
    Map<String, Object> properties = new HashMap<>();
    properties.put("schema_version", "1.0.0");
    return properties;
  }

  @Override
  public final void validate() {
  }
}
