/*
 * Reports dismissal of the what-is-smart-pricing element, tagged with its UI origin; validate()
 * requires the origin, and buildEventProperties() sends its serialized name under "ui_origin".
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellWhatIsSmartPricingDismiss implements TrackerAction {
  /**
   * Specifies the origin of the action
   */
  @NonNull
  public TsmEnumWhatIsSmartPricingOrigin ui_origin;

  @Override
  public String getActionName() {
    return "sell:what_is_smart_pricing:dismiss";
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

    // A null ui_origin throws NullPointerException on this read; validate() reports the same case
    // as IllegalStateException.
    map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
