/*
 * Reports that the account security screen was shown; the action has no fields, so validate() has
 * nothing to check.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserAccountSecurityShow implements TrackerAction {
  @Override
  public String getActionName() {
    return "user:account:security:show";
  }

  @CallSuper
  @Override
  public void validate() {
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // The schema version "1.0.0" is the map's only entry.
    map.put("schema_version", "1.0.0");
    return map;
  }
}
