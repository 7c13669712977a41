/*
 * Counterpart of the collapse event under the last name segment "expand". validate is empty and
 * the properties carry just the schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerAccordionExpand implements TrackerAction {
  @Override
  public final void validate() {
  }

  @Override
  public final String getActionName() {
    return "performer:accordion:expand";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // Same single-entry shape as the collapse event, built fresh on each call.
    HashMap<String, String> map = new HashMap<>();
    map.put("schema_version", "1.0.1");
    return map;
  }
}
