package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "No details"
 *
 * User clicks on the update listings CTA within tracking perfromers
 */
public final class TsmTrackingPerformersManage implements TrackerAction {
  @Override public void validate() {}

  @Override public String getActionName() {
    return "tracking:performers:manage";
  }

  /**
   * With no fields, every payload holds only schema_version.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("schema_version", "1.0.0");

    return ret;
  }
}
