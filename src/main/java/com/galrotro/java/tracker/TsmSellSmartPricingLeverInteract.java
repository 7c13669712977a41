/*
 * Reports an interaction with a smart pricing lever; validate() requires the lever, and
 * buildEventProperties() sends the lever's serialized name under "smart_pricing_lever".
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellSmartPricingLeverInteract implements TrackerAction {
  /**
   * The lever to which the action is applied
   */
  @NonNull
  public TsmEnumSmartPricingLever smart_pricing_lever;

  @Override
  public String getActionName() {
    return "sell:smart_pricing_lever:interact";
  }

  @CallSuper
  @Override
  public void validate() {
    if (smart_pricing_lever == null) {
      throw new IllegalStateException("Value for smart_pricing_lever must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // serializedName is read directly, so a null lever throws NullPointerException here;
    // validate() reports the same case as IllegalStateException.
    map.put("smart_pricing_lever", smart_pricing_lever.serializedName);
    return map;
  }
}
