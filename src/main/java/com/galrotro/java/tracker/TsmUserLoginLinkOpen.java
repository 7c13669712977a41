/*
 * Builds the user:login:link:open event, which has no fields. validate checks nothing, and every
 * property map holds only schema_version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when the user opens a login link.
 * 
 */
public final class TsmUserLoginLinkOpen implements TrackerAction {
  @Override public String getActionName() {
    return "user:login:link:open";
  }

  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("schema_version", "1.0.0");
    return map;
  }
}
