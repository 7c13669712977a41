/*
 * Records an order details view. event_id, order_id and display_value are fixed by the
 * constructor, and parent_event_id may be assigned afterwards. buildEventProperties writes the
 * three required values and schema_version 1.3.0, and adds parent_event_id only when it is
 * non-null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsOrderDetailsShow implements TrackerAction {

  public final String display_value;

  public final Long event_id;

  public final String order_id;

  /**
   * Optional and mutable; left out of the map when null.
   */
  public Long parent_event_id;

  public TsmUserTicketsOrderDetailsShow(
      Long event_id,
      String order_id,
      String display_value
  ) {
    this.event_id = event_id;
    this.order_id = order_id;
    this.display_value = display_value;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    payload.put("event_id", String.valueOf(event_id));
    if (parent_event_id != null) {
      payload.put("parent_event_id", String.valueOf(parent_event_id));
    }
    // String.valueOf leaves a non-null order_id unchanged; validate guarantees it is non-null when
    // validate is called.
    payload.put("order_id", String.valueOf(order_id));
    // Stored without conversion, so a null display_value becomes a null map value (HashMap permits
    // it) rather than the text "null". validate does not check it.
    payload.put("display_value", display_value);
    payload.put("schema_version", "1.3.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:order_details:show";
  }

  /**
   * Checks event_id before order_id, so when both are null the message names event_id.
   */
  @Override
  public final void validate() {
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
    if (order_id == null) {
      throw new IllegalStateException("Value for order_id must not be null");
    }
  }
}
