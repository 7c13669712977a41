/*
 * Reports the performer accordion collapsing. There are no fields, validate checks nothing, and
 * the property map holds only schema_version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerAccordionCollapse implements TrackerAction {
  @Override
  public final void validate() {
  }

  @Override
  public final String getActionName() {
    return "performer:accordion:collapse";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // Only one key is ever put, so the map always has size one.
    HashMap<String, String> map = new HashMap<>();
    map.put("schema_version", "1.0.1");
    return map;
  }
}
