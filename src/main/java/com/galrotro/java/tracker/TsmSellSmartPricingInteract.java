/*
 * Reports the seller switching the smart pricing toggle; validate() requires the Boolean, and
 * buildEventProperties() sends it as "true" or "false".
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellSmartPricingInteract implements TrackerAction {
  /**
   * Signals if the smart pricing toggle is enabled or disabled by the seller.
   */
  @NonNull
  public Boolean smart_pricing_toggle;

  @Override
  public String getActionName() {
    return "sell:smart_pricing:interact";
  }

  @CallSuper
  @Override
  public void validate() {
    if (smart_pricing_toggle == null) {
      throw new IllegalStateException("Value for smart_pricing_toggle must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // toString is called on the boxed Boolean, so a null toggle throws NullPointerException here;
    // validate() raises IllegalStateException for that case instead.
    map.put("smart_pricing_toggle", smart_pricing_toggle.toString());
    return map;
  }
}
