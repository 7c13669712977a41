package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "The user clicks the “+” button to edit listing details after selecting either
 * an event or the “enter event & add tickets later” option"
 *
 * Triggers when a user clicks the “+” button to edit listing details after selecting either an event or the “enter
 * event & add tickets later” option
 */
public final class TsmSellItemClick implements TrackerAction {
  // Specify required attributes.
  /**
   * The unique item_type of the selected item during ticket listing flow.
   */
  public final TsmEnumSellItemItemType item_type;

  /**
   * Construct a tracker action for when a user clicks on a sell item.
   *
   * @param item_type
   *   The unique item_type of the selected item during ticket listing flow.
   */
  public TsmSellItemClick(TsmEnumSellItemItemType item_type) {
    // A null item_type is accepted here and only fails when the payload is built.
    this.item_type = item_type;
  }

  @Override public void validate() {}

  @Override public String getActionName() {
    return "sell:item:click";
  }

  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    // Reading serializedName throws NullPointerException if item_type is null.
    ret.put("item_type", item_type.serializedName);
    ret.put("schema_version", "1.6.15");

    return ret;
  }
}
