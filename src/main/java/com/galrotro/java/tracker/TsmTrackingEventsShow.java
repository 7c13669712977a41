package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "User selects on an event"
 *
 * Sellers see the events they have listings page
 */
public final class TsmTrackingEventsShow implements TrackerAction {
  @Override public void validate() {}

  @Override public String getActionName() {
    return "tracking:events:show";
  }

  /**
   * With no fields, every payload holds only schema_version.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("schema_version", "1.1.0");

    return ret;
  }
}
