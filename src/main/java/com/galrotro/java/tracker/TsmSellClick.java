package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "A user clicks “sell” from an event ticket card, row click-out or event stub"
 *
 * Triggered when a user clicks “sell” from an event ticket card or a row click-out. Also triggered when a user clicks
 * on an event stub.
 */
public final class TsmSellClick implements TrackerAction {
  // Specify non-required attributes.
  /**
   * The unique ID associated with this event. If this is used there is no guarantee that information is
   * correct.
   */
  public Long event_id;

  /**
   * The area of the UI that the user clicked the listing from.
   */
  public TsmEnumSellUiOrigin ui_origin;

  /**
   * There is no constructor and no required field, so nothing needs to be set before building.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "sell:click";
  }

  /**
   * Both keys are optional and are left out when null. With neither set, the payload holds only
   * schema_version.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    if (event_id != null) {
      ret.put("event_id", String.valueOf(event_id));
    }
    if (ui_origin != null) {
      ret.put("ui_origin", ui_origin.serializedName);
    }
    ret.put("schema_version", "2.2.11");

    return ret;
  }
}
