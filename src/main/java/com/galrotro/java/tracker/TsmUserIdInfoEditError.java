package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when an error occurs editing the user identity information
 * 
 */
public final class TsmUserIdInfoEditError implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserIdInfoEditInfoType edit_type;

  @Override public String getActionName() {
    return "user:id_info:edit:error";
  }

  @Override public void validate() {
    // edit_type is required because its serializedName is read below with no null check.
    if (edit_type == null) {
      throw new IllegalStateException("Value for edit_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    // Each call returns a new map whose only entry is edit_type.
    Map<String, String> map = new HashMap<>();
    map.put("edit_type", edit_type.serializedName);
    return map;
  }
}
