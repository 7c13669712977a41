/*
 * Tracker action for the chat:end event; it has no fields, so validate() has nothing to check and
 * the property map holds only schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User ends a TSM Chat interaction */
public final class TsmChatEnd implements TrackerAction {
  @Override
  public final String getActionName() {
    return "chat:end";
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, Object> properties = new HashMap<>();
    properties.put("schema_version", "1.0.0");
    return properties;
  }

  @Override
  public final void validate() {
  }
}
