/*
 * Builds the user:login:oauth:success event with one account_type property, which is set through
 * the chaining method accountType and written as the enum's serializedName.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when an OAuth sign-in succeeds.
 * 
 */
public final class TsmUserLoginOauthSuccess implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserLoginAuthAccountType account_type;

  public TsmUserLoginOauthSuccess accountType(
      com.galrotro.java.tracker.TsmEnumUserLoginAuthAccountType account_type) {
    this.account_type = account_type;
    // Returning this lets accountType be chained onto the constructor call.
    return this;
  }

  @Override public String getActionName() {
    return "user:login:oauth:success";
  }

  @Override public void validate() {
    // validate throws here until accountType has been given a non-null value, which protects the
    // dereference in buildEventProperties.
    if (account_type == null) {
      throw new IllegalStateException("Value for account_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("account_type", account_type.serializedName);
    return map;
  }
}
