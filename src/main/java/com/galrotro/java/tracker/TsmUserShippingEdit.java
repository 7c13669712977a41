/*
 * Records a shipping edit. The required data field and edit type are fixed at construction, while
 * shipping_method_id and ui_origin are public and mutable and may be set before
 * buildEventProperties runs. Each enum is sent as its serializedName, and every optional value
 * that is still null is left out of the map.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserShippingEdit implements TrackerAction {

  public final TsmEnumUserShippingDataField data_field;

  public final TsmEnumUserShippingEditType edit_type;

  /**
   * Optional: stays null unless the caller assigns it, and in that case the key is omitted.
   */
  public Long shipping_method_id;

  public TsmEnumUserShippingUiOrigin ui_origin;

  public TsmUserShippingEdit(
      TsmEnumUserShippingDataField data_field,
      TsmEnumUserShippingEditType edit_type
  ) {
    this.data_field = data_field;
    this.edit_type = edit_type;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // Both required enums are dereferenced without a check, so either one being null throws
    // NullPointerException.
    payload.put("data_field", data_field.serializedName);
    payload.put("edit_type", edit_type.serializedName);
    if (shipping_method_id != null) {
      // A Long such as 42 becomes the string "42".
      payload.put("shipping_method_id", String.valueOf(shipping_method_id));
    }
    if (ui_origin != null) {
      payload.put("ui_origin", ui_origin.serializedName);
    }
    payload.put("schema_version", "1.0.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:shipping:edit";
  }

  @Override
  public final void validate() {
  }
}
