package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "Display of tracking dashboard"
 *
 * User loads up the landing page for sellers to track their listings
 */
public final class TsmTrackingDashboardShow implements TrackerAction {
  @Override public void validate() {}

  @Override public String getActionName() {
    return "tracking:dashboard:show";
  }

  /**
   * With no fields, the payload always holds schema_version alone.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("schema_version", "1.1.0");

    return ret;
  }
}
