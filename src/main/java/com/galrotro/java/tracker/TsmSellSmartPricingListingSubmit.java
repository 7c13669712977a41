package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Listing submit event. validate() guards the required fields, and no schema_version is added.
 */
public final class TsmSellSmartPricingListingSubmit implements TrackerAction {
  /**
   * The ID of the event (listing or transfer)
   */
  @NonNull
  public String event_id;

  /**
   * The unique ID of the listing
   */
  @NonNull
  public String listing_id;

  /**
   * The user's potential payout, if all tickets sell
   */
  @NonNull
  public Long potential_payout;

  /**
   * The price, cents per ticket, to be associated with the listing
   */
  @Nullable
  public Long price_per_ticket;

  /**
   * The quantity of the listing
   */
  @Nullable
  public Long quantity;

  /**
   * The smart pricing engine's recommended price for all tickets, in cents, at listing creation time
   */
  @NonNull
  public Long recommended_price;

  @Override
  public String getActionName() {
    return "sell:smart_pricing:listing_submit";
  }

  @CallSuper
  @Override
  public void validate() {
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
    if (listing_id == null) {
      throw new IllegalStateException("Value for listing_id must not be null");
    }
    if (potential_payout == null) {
      throw new IllegalStateException("Value for potential_payout must not be null");
    }
    if (recommended_price == null) {
      throw new IllegalStateException("Value for recommended_price must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    map.put("event_id", String.valueOf(event_id));
    map.put("listing_id", String.valueOf(listing_id));
    map.put("potential_payout", String.valueOf(potential_payout));
    // Optional price_per_ticket and quantity are not skipped when null: String.valueOf sends them
    // as "null". Cent amounts go out as plain decimal text, so 12500 cents is sent as "12500".
    map.put("price_per_ticket", String.valueOf(price_per_ticket));
    map.put("quantity", String.valueOf(quantity));
    map.put("recommended_price", String.valueOf(recommended_price));
    return map;
  }
}
