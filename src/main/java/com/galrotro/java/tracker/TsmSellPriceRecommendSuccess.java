package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker event for a successful price recommendation on the Seat Edit page. validate() checks
 * max_price_per_ticket alone; every other field is sent as given.
 */
public final class TsmSellPriceRecommendSuccess implements TrackerAction {
  /**
   * The maximum price, cents per ticket, specified on the Seat Edit page.
   */
  @NonNull
  public java.math.BigDecimal max_price_per_ticket;

  /**
   * The maximum quantity that was inputted by the user on the seat edit page
   */
  @Nullable
  public Long max_quantity;

  /**
   * The quantity of the listing, as specified on the Seat Edit page.
   */
  @Nullable
  public Long quantity;

  /**
   * The smart price recommendation at success invocation time
   */
  @NonNull
  public java.math.BigDecimal recommended_price;

  /**
   * A unique ID for the set of tickets to edit
   */
  @NonNull
  public String ticket_group_id;

  @Nullable
  public Long event_id;

  @Nullable
  public String listing_id;

  @Nullable
  public java.math.BigDecimal price_per_ticket;

  public TsmSellPriceRecommendSuccess(java.math.BigDecimal max_price_per_ticket, Long max_quantity,
      Long quantity, java.math.BigDecimal recommended_price, String ticket_group_id) {
    this.max_price_per_ticket = max_price_per_ticket;
    this.max_quantity = max_quantity;
    this.quantity = quantity;
    this.recommended_price = recommended_price;
    this.ticket_group_id = ticket_group_id;
  }

  @Override
  public String getActionName() {
    return "sell:price:recommend:success";
  }

  @CallSuper
  @Override
  public void validate() {
    if (max_price_per_ticket == null) {
      throw new IllegalStateException("Value for max_price_per_ticket must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    map.put("max_price_per_ticket", String.valueOf(max_price_per_ticket));
    // A null max_quantity or quantity is not left out. String.valueOf turns it into the text
    // "null".
    map.put("max_quantity", String.valueOf(max_quantity));
    map.put("quantity", String.valueOf(quantity));
    map.put("recommended_price", String.valueOf(recommended_price));
    map.put("ticket_group_id", String.valueOf(ticket_group_id));
    map.put("event_id", String.valueOf(event_id));
    map.put("listing_id", String.valueOf(listing_id));
    map.put("price_per_ticket", String.valueOf(price_per_ticket));
    // Fixed schema version tag, sent with every event of this type.
    map.put("schema_version", "1.2.4");
    return map;
  }
}
