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
  public Long max_price_per_ticket;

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
  public Long recommended_price;

  /**
   * A unique ID for the set of tickets to edit
   */
  @NonNull
  public String ticket_group_id;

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
    // Fixed schema version tag, sent with every event of this type.
    map.put("schema_version", "1.2.4");
    return map;
  }
}
