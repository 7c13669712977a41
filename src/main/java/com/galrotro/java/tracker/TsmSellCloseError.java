/*
 * Tracks the sell:close:error action, which declares no fields of its own. Each call to
 * buildEventProperties makes a new map with error_code, error_message, listing_id and
 * ticket_group_id present, beside schema_version 1.3.2. getActionName returns a fixed name.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellCloseError implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("error_code", "null");
    eventProperties.put("error_message", "null");
    eventProperties.put("listing_id", "null");
    eventProperties.put("ticket_group_id", "null");
    eventProperties.put("schema_version", "1.3.2");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:close:error";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for error_code must not be null");
  }
}
