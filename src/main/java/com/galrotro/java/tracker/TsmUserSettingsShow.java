/*
 * Records the settings view with a single boolean flag, written as text next to schema_version
 * 3.0.0. validate checks nothing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserSettingsShow implements TrackerAction {

  public final Boolean has_account_manager;

  public TsmUserSettingsShow(
      Boolean has_account_manager
  ) {
    this.has_account_manager = has_account_manager;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // String.valueOf renders the boxed Boolean as "true", "false" or, when the field is null, the
    // text "null", so the key is always present.
    payload.put("has_account_manager", String.valueOf(has_account_manager));
    payload.put("schema_version", "3.0.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:settings:show";
  }

  @Override
  public final void validate() {
  }
}
