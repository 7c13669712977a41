/*
 * Reports filtering performer events by opponents, with the properties performer_id, num_selected
 * and schema_version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerEventsFilterOpponents implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:events:filter:opponents";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // Both performer_id and num_selected are stored as the text "null", so the map holds three
    // keys, all with String values.
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    map.put("num_selected", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
