/*
 * Names the sell:payout_details:click tracking action. The class declares no fields, so nothing
 * can be set on it, and getActionName is the one method here that returns without throwing.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellPayoutDetailsClick implements TrackerAction {
  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // The required item_type is never set, so building always fails.
    throw new NullPointerException();
  }

  @Override
  public String getActionName() {
    return "sell:payout_details:click";
  }

  @Override
  public void validate() {
    throw new IllegalStateException("Value for item_type must not be null");
  }
}
