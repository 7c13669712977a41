/*
 * Counterpart of the deselect event under the name promotion:select. It builds the same three keys
 * at schema version 1.0.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPromotionSelect implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "promotion:select";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A new map per call, so callers own the result.
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    map.put("display_value", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
