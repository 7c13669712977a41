/*
 * Reports a learn-more click in smart pricing, tagged with its UI origin; validate() requires the
 * origin, and buildEventProperties() sends that enum's serialized name.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellSmartPricingClickLearnMore implements TrackerAction {
  /**
   * Specifies the origin of the action
   */
  @NonNull
  public TsmEnumSmartPricingOrigin ui_origin;

  @Override
  public String getActionName() {
    return "sell:smart_pricing:click_learn_more";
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

    // Unlike String.valueOf, reading serializedName dereferences ui_origin, so a null origin
    // throws NullPointerException here; validate() reports the same case as IllegalStateException.
    map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
