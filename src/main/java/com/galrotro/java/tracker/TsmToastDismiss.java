package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmToastDismiss implements TrackerAction {
  /**
   * The specific type of toast shown to users. This should be globally unique so that there is no ambiguity when linking analytics.
   */
  @NonNull
  public TsmEnumToastType toast_type;

  @Override
  public String getActionName() {
    return "toast:dismiss";
  }

  @CallSuper
  @Override
  public void validate() {
    if (toast_type == null) {
      throw new IllegalStateException("Value for toast_type must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // Depends on validate() having rejected a null toast_type, since this line dereferences it
    // unconditionally.
    map.put("toast_type", toast_type.serializedName);
    return map;
  }
}
