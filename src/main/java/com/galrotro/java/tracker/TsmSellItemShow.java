package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "The user has just selected either an event or the “enter event & add tickets
 * later” option"
 *
 * Trigger when the user has just selected either an event or the “enter event & add tickets later” option
 */
public final class TsmSellItemShow implements TrackerAction {
  // Specify required attributes.
  /**
   * The unique item_type of the selected item during ticket listing flow.
   */
  public final TsmEnumSellItemItemType item_type;

  /**
   * Construct a tracker action for when a user has selected either an event during the sell flow.
   *
   * @param item_type
   *   The unique item_type of the selected item during ticket listing flow.
   */
  public TsmSellItemShow(TsmEnumSellItemItemType item_type) {
    // This shares the item type enum with the click action. A null is accepted here but fails in
    // buildEventProperties.
    this.item_type = item_type;
  }

  @Override public void validate() {}

  @Override public String getActionName() {
    return "sell:item:show";
  }

  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    // This throws NullPointerException for a null item_type, since serializedName is read
    // directly.
    ret.put("item_type", item_type.serializedName);
    ret.put("schema_version", "1.2.10");

    return ret;
  }
}
