/*
 * Tracks the sell:create:success action. The fields are filled through either constructor or by
 * direct assignment. buildEventProperties copies all nine into a string map, and getActionName
 * returns the fixed name. validate accepts any state, so every field is optional.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Each build returns a new map of the fields, unset ones as the string "null", with schema_version "1.6.11".
 */
public final class TsmSellCreateSuccess implements TrackerAction {
  public String listing_id;

  public java.math.BigDecimal price_per_ticket;

  public Long quantity;

  public String ticket_group_id;

  public Long event_id;

  public TsmEnumSellCreateUiOrigin ui_origin;

  public java.math.BigDecimal recommended_price;

  public String split_type;

  public String market_name;

  /**
   * Leaves all nine fields null, for callers that set only what they know.
   */
  public TsmSellCreateSuccess() {
  }

  /**
   * Order is event_id, listing_id, price_per_ticket, quantity, ticket_group_id. listing_id and
   * ticket_group_id are both String, so swapping them still compiles. ui_origin,
   * recommended_price, split_type and market_name stay null.
   */
  public TsmSellCreateSuccess(Long event_id, String listing_id, java.math.BigDecimal price_per_ticket,
      Long quantity, String ticket_group_id) {
    this.event_id = event_id;
    this.listing_id = listing_id;
    this.price_per_ticket = price_per_ticket;
    this.quantity = quantity;
    this.ticket_group_id = ticket_group_id;
  }

  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    eventProperties.put("listing_id", String.valueOf(listing_id));
    // BigDecimal.toString() keeps trailing zeros, so 12.50 is sent as "12.50".
    eventProperties.put("price_per_ticket", String.valueOf(price_per_ticket));
    eventProperties.put("quantity", String.valueOf(quantity));
    eventProperties.put("ticket_group_id", String.valueOf(ticket_group_id));
    eventProperties.put("event_id", String.valueOf(event_id));
    // ui_origin is written through toString(), unlike classes that send serializedName.
    eventProperties.put("ui_origin", String.valueOf(ui_origin));
    eventProperties.put("recommended_price", String.valueOf(recommended_price));
    eventProperties.put("split_type", String.valueOf(split_type));
    eventProperties.put("market_name", String.valueOf(market_name));
    eventProperties.put("schema_version", "1.6.11");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:create:success";
  }

  @Override
  public void validate() {}
}
