package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when authentication succeeds.
 * 
 */
public final class TsmUserAuthSuccess implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserAuthAccountType account_type;

  @Override public String getActionName() {
    return "user:auth:success";
  }

  @Override public void validate() {
    // Rejects a null account_type up front, since serializedName is read from it unconditionally
    // below.
    if (account_type == null) {
      throw new IllegalStateException("Value for account_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    // Returns a new map per call with the single account_type entry.
    Map<String, String> map = new HashMap<>();
    map.put("account_type", account_type.serializedName);
    return map;
  }
}
