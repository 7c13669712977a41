/*
 * Reports a search click with no fields: validate does nothing, and the property map carries only
 * the schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSearchClick implements TrackerAction {
  @Override
  public final void validate() {
  }

  @Override
  public final String getActionName() {
    return "search:click";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A single-entry map, created fresh on each call.
    HashMap<String, String> map = new HashMap<>();
    map.put("schema_version", "1.0.0");
    return map;
  }
}
