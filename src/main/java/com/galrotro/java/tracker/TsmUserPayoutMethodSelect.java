/*
 * Builds the property map for "user:payout:method:select". validate requires method, while
 * ui_origin, edit_type and payout_method_id are optional public fields added only when non-null.
 * Values are stored as their String.valueOf text, and no schema_version is sent.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserPayoutMethodSelect implements TrackerAction {
  public TsmEnumUserPayoutMethodMethod method;

  public TsmEnumUserPayoutMethodUiOrigin ui_origin;

  public TsmEnumUserPayoutMethodEditType edit_type;

  public String payout_method_id;

  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutMethodSelect() {
  }

  /**
   * Either method-taking constructor passes validate when its argument is non-null; the no-arg
   * constructor leaves method null until the field is set.
   */
  public TsmUserPayoutMethodSelect(TsmEnumUserPayoutMethodMethod method) {
    this.method = method;
  }

  public TsmUserPayoutMethodSelect(TsmEnumUserPayoutMethodMethod method, TsmEnumUserPayoutMethodEditType edit_type) {
    this.method = method;
    this.edit_type = edit_type;
  }
  
  /**
   * Constructs the event properties for this tracker action.
   */
  public Map buildEventProperties() {
    Map properties = new HashMap<String, Object>();
    // This is written unconditionally, so a null method is stored as the text "null" rather than
    // left out.
    properties.put("method", String.valueOf(method));
    if (ui_origin != null) {
      properties.put("ui_origin", String.valueOf(ui_origin));
    }
    if (edit_type != null) {
      properties.put("edit_type", String.valueOf(edit_type));
    }
    if (payout_method_id != null) {
      properties.put("payout_method_id", payout_method_id);
    }
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:method:select";
  }
  
  public void validate() {
    if (method == null) {
      throw new IllegalStateException("Value for method must not be null");
    }
  }
}
