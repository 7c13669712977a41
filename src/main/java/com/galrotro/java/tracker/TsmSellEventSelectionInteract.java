/*
 * Tracks the sell:event_selection:interact action. Callers assign the four public fields, and
 * buildEventProperties adds only the non-null ones, then schema_version 1.3.4. validate accepts
 * any state.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellEventSelectionInteract implements TrackerAction {
  public Long event_id;

  public TsmEnumSellEventSelectionItemType item_type;

  public TsmEnumSellEventSelectionPageType page_type;

  public Long quantity_of_events;

  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // Null fields are omitted. With only event_id 42 set, the map holds event_id "42" and
    // schema_version.
    if (event_id != null) {
      eventProperties.put("event_id", String.valueOf(event_id));
    }
    if (item_type != null) {
      eventProperties.put("item_type", item_type.serializedName);
    }
    if (page_type != null) {
      eventProperties.put("page_type", page_type.serializedName);
    }
    if (quantity_of_events != null) {
      eventProperties.put("quantity_of_events", String.valueOf(quantity_of_events));
    }
    eventProperties.put("schema_version", "1.3.4");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:event_selection:interact";
  }

  @Override
  public void validate() {}
}
