/*
 * Builds the user:id_info:submit event. The required edit_type is checked by validate, and the
 * optional public data_field and ui_origin are written only when set.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracked when the user submits the user identity information form.
 * 
 */
public final class TsmUserIdInfoSubmit implements TrackerAction {
  private com.galrotro.java.tracker.TsmEnumUserIdInfoEditInfoType edit_type;

  public TsmEnumUserIdInfoDataField data_field;

  public TsmEnumUserIdInfoUiOrigin ui_origin;

  @Override public String getActionName() {
    return "user:id_info:submit";
  }

  @Override public void validate() {
    // A null edit_type is rejected here because buildEventProperties reads its serializedName
    // unconditionally.
    if (edit_type == null) {
      throw new IllegalStateException("Value for edit_type must not be null");
    }
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("edit_type", edit_type.serializedName);
    // Optional keys are omitted when null, so the map holds one to three entries.
    if (data_field != null) map.put("data_field", data_field.serializedName);
    if (ui_origin != null) map.put("ui_origin", ui_origin.serializedName);
    return map;
  }
}
