/*
 * Reports that a smart pricing lever was shown, tagged with where in the UI it appeared;
 * validate() requires that origin, and buildEventProperties() sends its serialized name.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellSmartPricingLeverShow implements TrackerAction {
  /**
   * Specifies the origin of the action
   */
  @NonNull
  public TsmEnumSmartPricingLeverOrigin ui_origin;

  @Override
  public String getActionName() {
    return "sell:smart_pricing_lever:show";
  }

  @CallSuper
  @Override
  public void validate() {
    if (ui_origin == null) {
      throw new IllegalStateException("Value for ui_origin must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // A null ui_origin throws NullPointerException on this read; validate() reports it as
    // IllegalStateException.
    map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
