package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Listing update failure event. validate() guards error_code alone, and the remaining fields are
 * sent as given.
 */
public final class TsmSellUpdateError implements TrackerAction {
  /**
   * A codified reason for the update to have failed, usually aligned to an HTTP code. Examples: - "`bad_request`" (maps to a `400`) Error messages from the server, or from the client when there is no internet.
   */
  @NonNull
  public String error_code;

  /**
   * The human-readable error message that will be presented to users if they encounter an error updating their listing.
   */
  @NonNull
  public String error_message;

  /**
   * The ID of the event (listing or transfer)
   */
  @NonNull
  public String event_id;

  /**
   * The price per ticket.
   */
  @Nullable
  public Long price_per_ticket;

  /**
   * The quantity of the listing, as specified on the Seat Edit page.
   */
  @Nullable
  public Long quantity;

  /**
   * A unique ID for the set of tickets to edit
   */
  @NonNull
  public String ticket_group_id;

  @Override
  public String getActionName() {
    return "sell:update:error";
  }

  @CallSuper
  @Override
  public void validate() {
    if (error_code == null) {
      throw new IllegalStateException("Value for error_code must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    map.put("error_code", String.valueOf(error_code));
    // Any null String or Long field below is sent as the text "null", never omitted.
    // price_per_ticket and quantity go out as decimal text.
    map.put("error_message", String.valueOf(error_message));
    map.put("event_id", String.valueOf(event_id));
    map.put("price_per_ticket", String.valueOf(price_per_ticket));
    map.put("quantity", String.valueOf(quantity));
    map.put("ticket_group_id", String.valueOf(ticket_group_id));
    // Fixed schema version tag for this event.
    map.put("schema_version", "1.0.2");
    return map;
  }
}
