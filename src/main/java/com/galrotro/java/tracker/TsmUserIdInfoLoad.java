package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when the user identity information is displayed to the user.
 *
 */
public final class TsmUserIdInfoLoad implements TrackerAction {
  @Override public String getActionName() {
    return "user:id_info:load";
  }

  /**
   * There are no fields, so nothing can be invalid.
   */
  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    // schema_version is the only property sent.
    map.put("schema_version", "1.1.2");
    return map;
  }
}
