/*
 * Reports the performer:events:filter:location action through the TrackerAction methods. Its
 * property builder first puts a performer_id entry into a new map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerEventsFilterLocation implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    // The name is a constant, so every instance reports the same action whatever its state.
    return "performer:events:filter:location";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    // Always fails with a NullPointerException.
    throw null;
  }
}
