/*
 * Builds the user:login:dismiss event, which has no fields. validate checks nothing, and every
 * property map holds only schema_version 1.0.2.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when a sign-in prompt is dismissed
 * 
 */
public final class TsmUserLoginDismiss implements TrackerAction {
  @Override public String getActionName() {
    return "user:login:dismiss";
  }

  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("schema_version", "1.0.2");
    return map;
  }
}
