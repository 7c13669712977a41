/*
 * Tracking action reporting how many events were shown when a performer's events are explored.
 * validate requires event_id. buildEventProperties writes the two values as strings plus a fixed
 * schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEventExploreShow implements TrackerAction {
  /**
   * The ID is a unique identifier for each event.
   */
  public final Long event_id;

  /**
   * The number of events shown for the explored performer.
   */
  public final Long actual_impressions;

  public TsmEventExploreShow(Long event_id, Long actual_impressions) {
    this.event_id = event_id;
    this.actual_impressions = actual_impressions;
  }

  @Override
  public void validate() {
    // actual_impressions is not checked. A null count is sent as the text null.
    if (this.event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
  }

  @Override
  public String getActionName() {
    return "event:explore:show";
  }

  @Override
  public Map buildEventProperties() {
    HashMap<String, Object> eventProperties = new HashMap<>();
    eventProperties.put("event_id", String.valueOf(this.event_id));
    // actual_impressions goes out under the key total_events, not under its field name.
    eventProperties.put("total_events", String.valueOf(this.actual_impressions));
    // Schema version is a constant for this action and does not depend on the fields.
    eventProperties.put("schema_version","1.0.0");
    return eventProperties;
  }
}
