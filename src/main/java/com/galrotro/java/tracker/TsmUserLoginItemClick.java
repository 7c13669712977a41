/*
 * Builds the user:login:item:click event. Its single item_type property comes from the constructor
 * and is written as that enum's serializedName.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when the user selects one of the sign-in options.
 * 
 */
public final class TsmUserLoginItemClick implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserLoginItemItemType item_type;

  /**
   * The constructor accepts null; the check happens later in validate.
   */
  public TsmUserLoginItemClick(com.galrotro.java.tracker.TsmEnumUserLoginItemItemType item_type) {
    this.item_type = item_type;
  }

  @Override public String getActionName() {
    return "user:login:item:click";
  }

  @Override public void validate() {
    // A null item_type is rejected here, before buildEventProperties would dereference it.
    if (item_type == null) {
      throw new IllegalStateException("Value for item_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("item_type", item_type.serializedName);
    return map;
  }
}
