package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEventCollectionDeselect implements TrackerAction {
  @Override
  public void validate() {
    // event_id is never set, so validation always fails
    throw new IllegalStateException("Value for event_id must not be null");
  }

  /**
   * Colon-separated action name. TsmEventCollectionSelect uses the same name except for the final
   * segment.
   */
  @Override
  public String getActionName() {
    return "event:collection:deselect";
  }

  @Override
  public Map buildEventProperties() {
    HashMap<String, Object> eventProperties = new HashMap<>();
    eventProperties.put("event_id","null");
    eventProperties.put("collection_id","null");
    eventProperties.put("collection_display_name","null");
    eventProperties.put("collection_type","null");
    throw null;
  }
}
