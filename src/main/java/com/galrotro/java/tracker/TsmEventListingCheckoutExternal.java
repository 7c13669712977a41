/*
 * Tracker action for event:listing:checkout:external; it has no fields, and its property map lists
 * seven keys, from event_id to quantity, plus schema_version, with the map rebuilt on each call.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/** User hands off checkout to an external system */
public final class TsmEventListingCheckoutExternal implements TrackerAction {

  @Override
  public final String getActionName() {
    return "event:listing:checkout:external";
  }

  @Override
  public final void validate() {
    throw new IllegalStateException("Value for event_id must not be null");
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, Object> properties = new HashMap<>();
    properties.put("event_id", "null");
    properties.put("listing_id", "null");
    properties.put("is_eticket", "null");
    properties.put("dq", "null");
    properties.put("has_view_from_seat", "null");
    properties.put("market_name", "null");
    properties.put("quantity", "null");
    // Each action class hard-codes its own schema version; here it is 1.2.3, not the 1.0.0 of the
    // chat and help actions.
    properties.put("schema_version", "1.2.3");
    return properties;
  }
}
