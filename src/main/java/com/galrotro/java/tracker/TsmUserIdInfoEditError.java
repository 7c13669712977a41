/*
 * Builds the user:id_info:edit:error event. edit_type is required and checked by validate.
 * error_message, error_code, data_field and ui_origin are optional public fields, and each is
 * added to the map only when non-null.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when an error occurs editing the user identity information
 * 
 */
public final class TsmUserIdInfoEditError implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserIdInfoEditInfoType edit_type;

  public String error_message;

  public Long error_code;

  public TsmEnumUserIdInfoEditDataField data_field;

  public TsmEnumUserIdInfoEditUiOrigin ui_origin;

  public TsmUserIdInfoEditError() {
  }

  /**
   * This constructor fills only error_message; every other field starts null.
   */
  public TsmUserIdInfoEditError(String error_message) {
    this.error_message = error_message;
  }

  @Override public String getActionName() {
    return "user:id_info:edit:error";
  }

  @Override public void validate() {
    if (edit_type == null) {
      throw new IllegalStateException("Value for edit_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("edit_type", edit_type.serializedName);
    // Optional keys are omitted when null, so the map holds one to five entries.
    if (error_message != null) map.put("error_message", error_message);
    // error_code is written in decimal, so 500L becomes "500".
    if (error_code != null) map.put("error_code", String.valueOf(error_code));
    if (data_field != null) map.put("data_field", data_field.serializedName);
    if (ui_origin != null) map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
