/*
 * Tracking action for an item being shown on an event. It builds a map with the event id, a fixed
 * item type and a fixed schema version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmEventItemShow implements TrackerAction {
  public final Long event_id;

  public TsmEventItemShow(Long event_id) {
    this.event_id = event_id;
  }

  /**
   * Performs no checks, so a null event_id passes and is sent as the text null.
   */
  @Override
  public void validate() {
  }

  @Override
  public String getActionName() {
    return "event:item:show";
  }

  @Override
  public Map buildEventProperties() {
    HashMap<String, Object> eventProperties = new HashMap<>();
    eventProperties.put("event_id",String.valueOf(event_id));
    // item_type is a literal, so every instance reports the same item.
    eventProperties.put("item_type","affirm_learn_more");
    eventProperties.put("schema_version","1.0.4");
    return eventProperties;
  }
}
