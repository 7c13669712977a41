/*
 * Reports a failed invite update. It has the same shape as the claim error event, but its own
 * action name and schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteUpdateError implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for error_code must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:update:error";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // The map has three entries in all; error_code and error_message hold the text "null", not a
    // Java null.
    HashMap<String, String> map = new HashMap<>();
    map.put("error_code", "null");
    map.put("error_message", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
