package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "User clicks on the update listings CTA within tracking venues"
 *
 * User clicks on the update listings CTA within tracking venues
 */
public final class TsmTrackingVenuesManage implements TrackerAction {
  @Override public void validate() {}

  @Override public String getActionName() {
    return "tracking:venues:manage";
  }

  /**
   * With no fields, the payload always holds schema_version alone.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("schema_version", "1.0.0");

    return ret;
  }
}
