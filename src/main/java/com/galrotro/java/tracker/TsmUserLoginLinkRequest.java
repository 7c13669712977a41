/*
 * Builds the user:login:link:request event, which has no fields. validate checks nothing, and
 * every property map holds only schema_version 1.1.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when a login link is requested.
 * 
 */
public final class TsmUserLoginLinkRequest implements TrackerAction {
  @Override public String getActionName() {
    return "user:login:link:request";
  }

  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("schema_version", "1.1.0");
    return map;
  }
}
