/*
 * Reports a scroll checkpoint. Its property map records page_type together with the schema
 * version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmScrollCheckpoint implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for page_type must not be null");
  }

  @Override
  public final String getActionName() {
    return "scroll:checkpoint";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // page_type goes in as the literal text "null", so the map always holds two entries.
    HashMap<String, String> map = new HashMap<>();
    map.put("page_type", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
