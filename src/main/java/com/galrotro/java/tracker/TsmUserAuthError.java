package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when authentication fails.
 * 
 */
public final class TsmUserAuthError implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserAuthAccountType account_type;

  @Override public String getActionName() {
    return "user:auth:error";
  }

  @Override public void validate() {
    // account_type is required because buildEventProperties reads account_type.serializedName with
    // no null guard.
    if (account_type == null) {
      throw new IllegalStateException("Value for account_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    // The only property sent is the account_type's serializedName.
    Map<String, String> map = new HashMap<>();
    map.put("account_type", account_type.serializedName);
    return map;
  }
}
