/*
 * Defines the tracker event named user:account_upgrade:item:click, which carries a single
 * item_type property whose value is the enum constant's serializedName.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when an item in the account upgrade flow is clicked.
 * 
 */
public final class TsmUserAccountUpgradeItemClick implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserAccountUpgradeItemType item_type;

  @Override public String getActionName() {
    return "user:account_upgrade:item:click";
  }

  @Override public void validate() {
    // validate rejects a missing item_type, because buildEventProperties reads
    // item_type.serializedName directly and needs a value there.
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
