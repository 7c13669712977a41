/*
 * Names the performer filter modal's show event and builds a two-entry property map keyed by
 * performer_id and schema_version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerFilterModalShow implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:filter_modal:show";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A new map is made on each call, so a caller can change it without touching later results.
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    map.put("schema_version", "1.1.2");
    return map;
  }
}
