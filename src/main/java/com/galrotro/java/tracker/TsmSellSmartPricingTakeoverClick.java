/*
 * Reports a click on the smart pricing takeover, tagged with its UI origin; validate() requires
 * the origin, and buildEventProperties() sends its serialized name under "ui_origin".
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellSmartPricingTakeoverClick implements TrackerAction {
  /**
   * Specifies the origin of the action
   */
  @NonNull
  public TsmEnumSmartPricingOrigin ui_origin;

  @Override
  public String getActionName() {
    return "sell:smart_pricing:takeover_click";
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

    // The origin enum is the one the other smart pricing events use; a null value throws
    // NullPointerException here, which validate() reports as IllegalStateException.
    map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
