/*
 * Describes the event for a failed party-invite claim through the three TrackerAction methods:
 * validate, a constant action name, and a string property map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPartiesPartiesInviteClaimError implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for error_code must not be null");
  }

  @Override
  public final String getActionName() {
    return "parties:parties_invite:claim:error";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A new HashMap is built on every call, so a caller can change the returned map without
    // affecting later calls.
    HashMap<String, String> map = new HashMap<>();
    map.put("error_code", "null");
    map.put("error_message", "null");
    map.put("schema_version", "1.0.1");
    return map;
  }
}
