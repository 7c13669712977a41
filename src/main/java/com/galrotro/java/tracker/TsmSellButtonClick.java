/*
 * Tracks the sell:button:click action. The constructor sets activity_type, the one field that
 * validate checks; the other fields are public and assigned directly. buildEventProperties writes
 * every field as a string, set or not, and adds schema_version 1.2.3.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellButtonClick implements TrackerAction {
  public TsmEnumSellButtonActivityType activity_type;

  public String market_name;

  public java.math.BigDecimal price_per_ticket;

  public Long quantity;

  public String ticket_group_id;

  public java.math.BigDecimal total_price;

  public TsmEnumSellButtonUiOrigin ui_origin;

  public TsmSellButtonClick(TsmEnumSellButtonActivityType activity_type) {
    this.activity_type = activity_type;
  }

  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // String.valueOf turns a null field into the text "null" and an enum into its toString()
    // result. Every key is therefore present in the map.
    eventProperties.put("activity_type", String.valueOf(activity_type));
    eventProperties.put("market_name", String.valueOf(market_name));
    // A BigDecimal is written through toString(), which keeps the scale, so 25.50 is sent as
    // "25.50", not "25.5".
    eventProperties.put("price_per_ticket", String.valueOf(price_per_ticket));
    eventProperties.put("quantity", String.valueOf(quantity));
    eventProperties.put("ticket_group_id", String.valueOf(ticket_group_id));
    eventProperties.put("total_price", String.valueOf(total_price));
    eventProperties.put("ui_origin", String.valueOf(ui_origin));
    eventProperties.put("schema_version", "1.2.3");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "sell:button:click";
  }

  @Override
  public void validate() {
    // Only activity_type must be set. A click with market_name and the prices all null still
    // passes.
    if (activity_type == null) {
      throw new IllegalStateException("Value for activity_type must not be null");
    }
  }
}
