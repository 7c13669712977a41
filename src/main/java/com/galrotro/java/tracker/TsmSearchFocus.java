package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "A search bar receives focus"
 *
 * Triggered when a search bar receives focus. Used to determine how many users type queries into search bars.
 */
public final class TsmSearchFocus implements TrackerAction {
  @Override public void validate() {}

  @Override public String getActionName() {
    return "search:focus";
  }

  /**
   * This action has no fields, so every instance sends the same map, holding only schema_version.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("schema_version", "1.2.2");

    return ret;
  }
}
