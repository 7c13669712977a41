/*
 * Builds the user:contact:verify:error event from contact_type, error_code and error_message,
 * which are fixed at construction, plus an optional public ui_origin. validate performs no checks,
 * so contact_type must be non-null before buildEventProperties reads its serializedName.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserContactVerifyError implements TrackerAction {
  public final TsmEnumUserContactVerifyContactType contact_type;

  public final Long error_code;

  public final String error_message;

  public TsmEnumUserContactVerifyUiOrigin ui_origin;

  public TsmUserContactVerifyError(TsmEnumUserContactVerifyContactType contact_type,
      Long error_code, String error_message) {
    this.contact_type = contact_type;
    this.error_code = error_code;
    this.error_message = error_message;
  }

  @Override public String getActionName() {
    return "user:contact:verify:error";
  }

  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("contact_type", contact_type.serializedName);
    map.put("error_code", String.valueOf(error_code));
    // A null error_code or error_message becomes the text "null" rather than being omitted.
    map.put("error_message", String.valueOf(error_message));

    if (ui_origin != null) {
      map.put("ui_origin", ui_origin.serializedName);
    }

    // A constant schema_version of 1.0.3 is added to every map, independent of the instance's
    // fields.
    map.put("schema_version", "1.0.3");
    return map;
  }
}
