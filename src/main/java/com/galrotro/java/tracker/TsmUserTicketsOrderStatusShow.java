/*
 * Records an order status view with event_id, order_id and display_value, all set by the
 * constructor. They are written alongside schema_version 1.2.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsOrderStatusShow implements TrackerAction {

  public final String display_value;

  public final Long event_id;

  public final String order_id;

  public TsmUserTicketsOrderStatusShow(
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
    // event_id is not validated; a null value is sent as the text "null".
    payload.put("event_id", String.valueOf(event_id));
    payload.put("order_id", String.valueOf(order_id));
    // Put as is, so a null display_value is stored as a null map value.
    payload.put("display_value", display_value);
    payload.put("schema_version", "1.2.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:order_status:show";
  }

  /**
   * order_id is the only field this method checks.
   */
  @Override
  public final void validate() {
    if (order_id == null) {
      throw new IllegalStateException("Value for order_id must not be null");
    }
  }
}
