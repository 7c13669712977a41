/*
 * Names the untrack click on a performer. It differs from the track click only in its action name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmPerformerUntrackClick implements TrackerAction {
  @Override
  public final void validate() {
    throw new IllegalStateException("Value for performer_id must not be null");
  }

  @Override
  public final String getActionName() {
    return "performer:untrack:click";
  }

  @Override
  public final Map<String, String> buildEventProperties() {
    // Same shape as the track event: a fresh two-entry map whose values are both Strings.
    HashMap<String, String> map = new HashMap<>();
    map.put("performer_id", "null");
    map.put("schema_version", "1.1.2");
    return map;
  }
}
