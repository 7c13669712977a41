/*
 * Reports a tap on a trust signal, tagged with where in the app it happened; validate() requires
 * that origin, and buildEventProperties() sends its serialized name.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmTrustSignalTap implements TrackerAction {
  /**
   * Specifies the origin within the application that the action originated from.
   */
  @NonNull
  public TsmEnumTrustSignalOrigin ui_origin;

  @Override
  public String getActionName() {
    return "trust_signal:tap";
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

    // Reading serializedName dereferences ui_origin, so a null origin throws NullPointerException
    // here; validate() reports that case as IllegalStateException.
    map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
