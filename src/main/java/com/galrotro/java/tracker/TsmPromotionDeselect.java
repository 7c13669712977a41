/*
 * Reports deselecting a promotion. Its two data keys, performer_id and display_value, match those
 * of the select event.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPromotionDeselect implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "promotion:deselect";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // A fresh map with three entries, every value held as text.
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    map.put("display_value", "null");
    map.put("schema_version", "1.0.0");
    return map;
  }
}
