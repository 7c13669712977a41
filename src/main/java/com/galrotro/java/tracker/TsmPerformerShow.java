/*
 * Names the performer show action and builds properties that pair performer_id with total_events
 * and the schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // There are three distinct keys, each with a String value, so a count such as total_events
    // would be sent as text.
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    map.put("total_events", "null");
    map.put("schema_version", "1.17.1");
    return map;
  }
}
