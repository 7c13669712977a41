/*
 * Tracker action for help:dismiss with no fields, so validate() checks nothing and
 * buildEventProperties() returns a fresh map holding only schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User dismisses help */
public final class TsmHelpDismiss implements TrackerAction {
  @Override
  public final String getActionName() {
    return "help:dismiss";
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
