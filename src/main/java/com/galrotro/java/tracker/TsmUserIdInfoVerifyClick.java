/*
 * Defines the user:id_info:verify:click event, which carries a single data_field property whose
 * value is the enum constant's serializedName.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when the user clicks the verify button.
 * 
 */
public final class TsmUserIdInfoVerifyClick implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserIdInfoVerifyDataField data_field;

  @Override public String getActionName() {
    return "user:id_info:verify:click";
  }

  @Override public void validate() {
    // validate rejects a missing data_field, because buildEventProperties dereferences it.
    if (data_field == null) {
      throw new IllegalStateException("Value for data_field must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("data_field", data_field.serializedName);
    return map;
  }
}
