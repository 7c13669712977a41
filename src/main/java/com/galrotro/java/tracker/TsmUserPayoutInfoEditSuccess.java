package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Event "user:payout:info:edit:success".
 */
public final class TsmUserPayoutInfoEditSuccess implements TrackerAction {

  public TsmEnumUserPayoutInfoEditEditType edit_type;

  public TsmEnumUserPayoutInfoEditUiOrigin ui_origin;

  public String payout_method_id;

  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutInfoEditSuccess() {
  }

  public TsmUserPayoutInfoEditSuccess(TsmEnumUserPayoutInfoEditEditType edit_type) {
    this.edit_type = edit_type;
  }

  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    if (ui_origin != null) {
      properties.put("ui_origin", this.ui_origin.serializedName);
    }
    if (payout_method_id != null) {
      properties.put("payout_method_id", this.payout_method_id);
    }
    properties.put("edit_type", this.edit_type.serializedName);
    return properties;
  }

  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:info:edit:success";
  }

  public void validate() {
    if (edit_type == null) {
      throw new IllegalStateException("Value for edit_type must not be null");
    }
  }
}
