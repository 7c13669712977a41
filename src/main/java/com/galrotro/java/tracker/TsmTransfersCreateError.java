package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Transfer creation failure event. validate() checks error_code alone; the other fields are sent
 * as given.
 */
public final class TsmTransfersCreateError implements TrackerAction {
  /**
   * A codified reason for the listing attempt to have failed, usually aligned to an HTTP code. Examples: - "`bad_request`" (maps to a `400`) Error messages from the server, or from the client when there is no internet
   */
  @NonNull
  public String error_code;

  /**
   * The human-readable error message that will be presented to users if they encounter an error.
   */
  @NonNull
  public String error_message;

  /**
   * The price per listing, in cents, the user has selected
   */
  @NonNull
  public Long price_per_ticket;

  /**
   * The quantity of the transfer
   */
  @NonNull
  public Long quantity;

  @Override
  public String getActionName() {
    return "transfers:create:error";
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
    map.put("error_message", String.valueOf(error_message));
    // Cent amounts and quantity go out as decimal text, so 4500 cents is sent as "4500". A null
    // value is sent as "null".
    map.put("price_per_ticket", String.valueOf(price_per_ticket));
    map.put("quantity", String.valueOf(quantity));
    // Fixed schema version tag for this event.
    map.put("schema_version", "1.4.5");
    return map;
  }
}
