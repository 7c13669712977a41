/*
 * Tracker action named account_upgrade:show that has no fields, so every event carries only
 * schema_version 1.0.0, and validate accepts any state.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmAccountUpgradeShow implements TrackerAction {
  @Override
  public String getActionName() {
    return "account_upgrade:show";
  }

  @Override
  public Map buildEventProperties() {
    Map map = new HashMap();
    map.put("schema_version", "1.0.0");
    return map;
  }

  @Override
  public void validate() {
  }

}
