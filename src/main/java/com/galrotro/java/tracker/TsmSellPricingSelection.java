/*
 * Reports the sell pricing-selection action: validate() insists the event ID is set, and
 * buildEventProperties() returns it as the single string property.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellPricingSelection implements TrackerAction {
  /**
   * The ID of the event
   */
  @NonNull
  public Long event_id;

  @Override
  public String getActionName() {
    return "sell:pricing_selection";
  }

  @CallSuper
  @Override
  public void validate() {
    if (event_id == null) {
      throw new IllegalStateException("Value for event_id must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // A null event_id would be sent here as the text "null"; validate() is what rejects that case.
    map.put("event_id", String.valueOf(event_id));
    return map;
  }
}
