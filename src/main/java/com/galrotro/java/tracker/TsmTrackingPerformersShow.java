package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "User selects on a performer"
 *
 * Sellers see the performers they have listings page
 */
public final class TsmTrackingPerformersShow implements TrackerAction {
  @Override public void validate() {}

  @Override public String getActionName() {
    return "tracking:performers:show";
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
