/*
 * Reports that the transfer-proof step was shown for one listing; validate() requires listing_id,
 * and buildEventProperties() returns it as the only property.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellTransferProofShow implements TrackerAction {
  /**
   * The unique ID of the listing
   */
  @NonNull
  public String listing_id;

  @Override
  public String getActionName() {
    return "sell:transfer_proof:show";
  }

  @CallSuper
  @Override
  public void validate() {
    if (listing_id == null) {
      throw new IllegalStateException("Value for listing_id must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // String.valueOf keeps a set ID unchanged but turns null into "null"; validate() throws for
    // null.
    map.put("listing_id", String.valueOf(listing_id));
    return map;
  }
}
