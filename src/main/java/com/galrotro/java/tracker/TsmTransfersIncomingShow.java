/*
 * Reports that one pending incoming transfer was shown; validate() requires transfer_id, and
 * buildEventProperties() returns it under "transfer_id".
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmTransfersIncomingShow implements TrackerAction {
  /**
   * The unique ID of a pending incoming transfer
   */
  @NonNull
  public String transfer_id;

  @Override
  public String getActionName() {
    return "transfers:incoming:show";
  }

  @CallSuper
  @Override
  public void validate() {
    if (transfer_id == null) {
      throw new IllegalStateException("Value for transfer_id must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // String.valueOf leaves a set ID as is but would write null as the text "null"; validate()
    // throws for null.
    map.put("transfer_id", String.valueOf(transfer_id));
    return map;
  }
}
