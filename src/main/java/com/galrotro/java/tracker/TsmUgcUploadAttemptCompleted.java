/*
 * Reports that a user-content upload attempt completed, tagged with the UI location it started
 * from; validate() requires that origin, and buildEventProperties() sends its serialized name.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmUgcUploadAttemptCompleted implements TrackerAction {
  /**
   * Specifies a UI location within the application that the action originated from.
   */
  @NonNull
  public TsmEnumUgcUploadOrigin ui_origin;

  @Override
  public String getActionName() {
    return "ugc:upload:attempt_completed";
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
