/*
 * Builds the property map for the "user:payout:method:edit:success" event from method and
 * edit_type, which are fixed by the constructor, plus optional ui_origin and payout_method_id,
 * which are set on the public fields afterwards. validate performs no check, so a null method or
 * edit_type first shows up in buildEventProperties.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserPayoutMethodEditSuccess implements TrackerAction {
  
  public final TsmEnumUserPayoutMethodEditMethod method;
  
  public final TsmEnumUserPayoutMethodEditEditType edit_type;
  
  public TsmEnumUserPayoutMethodEditUiOrigin ui_origin;
  
  public String payout_method_id;
  
  /**
   * Constructs a new instance of this event.
   */
  public TsmUserPayoutMethodEditSuccess(
      TsmEnumUserPayoutMethodEditMethod method,
      TsmEnumUserPayoutMethodEditEditType edit_type) {
    this.method = method;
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
    // If the constructor received a null method or edit_type, these dereferences throw
    // NullPointerException.
    properties.put("method", this.method.serializedName);
    properties.put("edit_type", this.edit_type.serializedName);
    // schema_version "1.1.3" is added on every call.
    properties.put("schema_version", this.getSchemaVersion());
    return properties;
  }
  
  /**
   * Get the event name for this tracker action.
   */
  public String getActionName() {
    return "user:payout:method:edit:success";
  }
  
  private String getSchemaVersion() {
    return "1.1.3";
  }
  
  public void validate() {
    //No required fields found
  }
}
