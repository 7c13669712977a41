package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Listing update success event. price_per_ticket is a String here, not a Long as in the submit and
 * error events, and validate() checks the non-null fields.
 */
public final class TsmSellUpdateSuccess implements TrackerAction {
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
   * The asking price per listing, excluding fees
   */
  @NonNull
  public String price_per_ticket;

  /**
   * The quantity of the listing, as specified on the Seat Edit page.
   */
  @Nullable
  public Long quantity;

  /**
   * A unique ID for the group of tickets to edit
   */
  @NonNull
  public String ticket_group_id;

  @Override
  public String getActionName() {
    return "sell:update:success";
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
    if (price_per_ticket == null) {
      throw new IllegalStateException("Value for price_per_ticket must not be null");
    }
    if (ticket_group_id == null) {
      throw new IllegalStateException("Value for ticket_group_id must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    map.put("event_id", String.valueOf(event_id));
    map.put("listing_id", String.valueOf(listing_id));
    // The price String is passed through unchanged. A null price or quantity is sent as the text
    // "null".
    map.put("price_per_ticket", String.valueOf(price_per_ticket));
    map.put("quantity", String.valueOf(quantity));
    map.put("ticket_group_id", String.valueOf(ticket_group_id));
    // Fixed schema version tag for this event.
    map.put("schema_version", "1.0.2");
    return map;
  }
}
