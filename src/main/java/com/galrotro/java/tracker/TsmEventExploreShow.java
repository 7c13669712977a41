package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEventExploreShow implements TrackerAction {
  @Override
  public void validate() {
    // event_id is never set, so validation always fails
    throw new IllegalStateException("Value for event_id must not be null");
  }

  /**
   * Colon-separated action name with three segments. Changing it changes the name the event is
   * recorded under.
   */
  @Override
  public String getActionName() {
    return "event:explore:show";
  }

  @Override
  public Map buildEventProperties() {
    HashMap<String, Object> eventProperties = new HashMap<>();
    eventProperties.put("event_id","null");
    eventProperties.put("total_events","null");
    eventProperties.put("schema_version","1.0.0");
    return eventProperties;
  }
}
