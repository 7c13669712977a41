/*
 * Tracks the sell:create:error action. Callers fill its ten public fields through one of three
 * constructors or by direct assignment. buildEventProperties then copies all of them into a string
 * map, and getActionName supplies the fixed name. validate accepts any state, so no field is
 * required.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Each build returns a new map of the fields, unset ones as the string "null", with schema_version "1.5.8".
 */
public final class TsmSellCreateError implements TrackerAction {
  public Long error_code;

  public java.math.BigDecimal price_per_ticket;

  public Long quantity;

  public String ticket_group_id;

  public Long event_id;

  public String error_message;

  public TsmEnumSellCreateUiOrigin ui_origin;

  public java.math.BigDecimal recommended_price;

  public String split_type;

  public String market_name;

  /**
   * Starts with all ten fields null, for callers that assign only the values they have.
   */
  public TsmSellCreateError() {
  }

  /**
   * Sets six fields. ui_origin, recommended_price, split_type and market_name stay null until
   * assigned.
   */
  public TsmSellCreateError(Long error_code, String error_message, Long event_id,
      java.math.BigDecimal price_per_ticket, Long quantity, String ticket_group_id) {
    this.error_code = error_code;
    this.error_message = error_message;
    this.event_id = event_id;
    this.price_per_ticket = price_per_ticket;
    this.quantity = quantity;
    this.ticket_group_id = ticket_group_id;
  }

  /**
   * Takes no error_message and uses a different order: error_code, event_id, quantity,
   * ticket_group_id, then price_per_ticket. The first three are all Long, so the compiler cannot
   * catch a swap between them.
   */
  public TsmSellCreateError(Long error_code, Long event_id, Long quantity, String ticket_group_id,
      java.math.BigDecimal price_per_ticket) {
    this.error_code = error_code;
    this.event_id = event_id;
    this.quantity = quantity;
    this.ticket_group_id = ticket_group_id;
    this.price_per_ticket = price_per_ticket;
  }

  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("error_code", String.valueOf(error_code));
    // BigDecimal.toString() keeps the scale, so a price of 19.90 is sent as "19.90".
    eventProperties.put("price_per_ticket", String.valueOf(price_per_ticket));
    eventProperties.put("quantity", String.valueOf(quantity));
    eventProperties.put("ticket_group_id", String.valueOf(ticket_group_id));
    eventProperties.put("event_id", String.valueOf(event_id));
    eventProperties.put("error_message", String.valueOf(error_message));
    // ui_origin is written through the enum's toString(), not its serializedName field.
    eventProperties.put("ui_origin", String.valueOf(ui_origin));
    eventProperties.put("recommended_price", String.valueOf(recommended_price));
    eventProperties.put("split_type", String.valueOf(split_type));
    eventProperties.put("market_name", String.valueOf(market_name));
    eventProperties.put("schema_version", "1.5.8");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:create:error";
  }

  @Override
  public void validate() {}
}
