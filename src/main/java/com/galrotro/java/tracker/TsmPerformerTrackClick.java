/*
 * Names the track click on a performer, using the same two property keys and schema version as the
 * untrack event.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerTrackClick implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:track:click";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // The map is created anew on each call; performer_id holds the literal text "null".
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    map.put("schema_version", "1.1.2");
    return map;
  }
}
