/*
 * Reports a click on the transfer-proof step for one listing; validate() requires listing_id, and
 * buildEventProperties() sends it unchanged.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellTransferProofClick implements TrackerAction {
  /**
   * The unique ID of the listing
   */
  @NonNull
  public String listing_id;

  @Override
  public String getActionName() {
    return "sell:transfer_proof:click";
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

    // A String passes through String.valueOf unchanged, while null would become the text "null";
    // validate() throws for null.
    map.put("listing_id", String.valueOf(listing_id));
    return map;
  }
}
