/*
 * Tracker action for help:icon:show with no fields; buildEventProperties() returns a new HashMap
 * on each call, keyed by display_type and schema_version, the latter set to 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Help icon is displayed */
public final class TsmHelpIconShow implements TrackerAction {

  @Override
  public final String getActionName() {
    return "help:icon:show";
  }

  @Override
  public final void validate() {
    throw new IllegalStateException("Value for display_type must not be null");
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, Object> properties = new HashMap<>();
    properties.put("display_type", "null");
    properties.put("schema_version", "1.0.0");
    return properties;
  }
}
