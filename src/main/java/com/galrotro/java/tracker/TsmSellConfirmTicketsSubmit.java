/*
 * Tracks the sell:confirm_tickets:submit action, which has no fields. Each build returns a new map
 * holding only schema_version 1.0.2, and validate never throws.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellConfirmTicketsSubmit implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("schema_version", "1.0.2");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:confirm_tickets:submit";
  }

  @Override
  public void validate() {}
}
