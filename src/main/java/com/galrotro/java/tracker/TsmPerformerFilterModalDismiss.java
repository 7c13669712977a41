/*
 * Reports dismissing the performer filter modal. The show event for the same modal builds an
 * identical map under a different action name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerFilterModalDismiss implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:filter_modal:dismiss";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // The map has two entries: performer_id, holding the literal "null", and the schema version
    // shared with the modal's show event.
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    map.put("schema_version", "1.1.2");
    return map;
  }
}
