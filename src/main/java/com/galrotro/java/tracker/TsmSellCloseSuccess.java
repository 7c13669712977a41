/*
 * Tracks the sell:close:success action, which declares no fields. Each call to
 * buildEventProperties makes a new map with listing_id and ticket_group_id present, beside
 * schema_version 1.3.2, and getActionName returns a fixed name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellCloseSuccess implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("listing_id", "null");
    eventProperties.put("ticket_group_id", "null");
    eventProperties.put("schema_version", "1.3.2");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:close:success";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for listing_id must not be null");
  }
}
