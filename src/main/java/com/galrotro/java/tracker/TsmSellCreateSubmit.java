/*
 * Tracks the sell:create:submit action. The fields can be set through the four-argument
 * constructor or directly. buildEventProperties writes all eight of them as strings, and validate
 * throws IllegalStateException when event_id, the only checked field, is null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellCreateSubmit implements TrackerAction {
  public Long event_id;

  public java.math.BigDecimal price_per_ticket;

  public Long quantity;

  public String ticket_group_id;

  public String market_name;

  public java.math.BigDecimal recommended_price;

  public TsmEnumSellCreateUiOrigin ui_origin;

  public String split_type;

  public TsmSellCreateSubmit() {
  }

  /**
   * Sets the four core fields. market_name, recommended_price, ui_origin and split_type stay null
   * unless assigned afterwards.
   */
  public TsmSellCreateSubmit(Long event_id, java.math.BigDecimal price_per_ticket, Long quantity,
      String ticket_group_id) {
    this.event_id = event_id;
    this.price_per_ticket = price_per_ticket;
    this.quantity = quantity;
    this.ticket_group_id = ticket_group_id;
  }

  @Override
  public Map buildEventProperties() {
    // Unset properties are sent as the string "null".
    Map<String, String> eventProperties = new HashMap<>();
    // Each build makes a new map; schema_version is "1.3.5".
    eventProperties.put("event_id", String.valueOf(event_id));
    // Both price fields go through BigDecimal.toString(), so 40.00 is sent as "40.00", not "40".
    eventProperties.put("price_per_ticket", String.valueOf(price_per_ticket));
    eventProperties.put("quantity", String.valueOf(quantity));
    eventProperties.put("ticket_group_id", String.valueOf(ticket_group_id));
    eventProperties.put("market_name", String.valueOf(market_name));
    eventProperties.put("recommended_price", String.valueOf(recommended_price));
    // The enum is written through its toString(), not serializedName.
    eventProperties.put("ui_origin", String.valueOf(ui_origin));
    eventProperties.put("split_type", String.valueOf(split_type));
    eventProperties.put("schema_version", "1.3.5");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:create:submit";
  }

  @Override
  public void validate() {
    // Only event_id is checked. A submit with quantity or price_per_ticket null still passes.
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
  }
}
