package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** Tracked when a sign in attempt fails */
public final class TsmUserLoginError implements TrackerAction {
  private Long error_code;
  private String error_message;

  @Override public String getActionName() {
    return "user:login:error";
  }

  @Override public void validate() {
    // Both values are required. error_code is checked first, so it is reported when both are null.
    if (error_code == null) {
      throw new IllegalStateException("Value for error_code must not be null");
    }
    if (error_message == null) {
      throw new IllegalStateException("Value for error_message must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    // String.valueOf renders the Long in decimal, so 401L is sent as "401".
    map.put("error_code", String.valueOf(error_code));
    map.put("error_message", String.valueOf(error_message));
    map.put("schema_version", "1.5.9");
    return map;
  }
}
