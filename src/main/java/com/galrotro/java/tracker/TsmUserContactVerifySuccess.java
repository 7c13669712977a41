/*
 * Builds the user:contact:verify:success event from a contact_type fixed at construction and an
 * optional public ui_origin.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserContactVerifySuccess implements TrackerAction {
  public final TsmEnumUserContactVerifyContactType contact_type;

  public TsmEnumUserContactVerifyUiOrigin ui_origin;

  public TsmUserContactVerifySuccess(TsmEnumUserContactVerifyContactType contact_type) {
    this.contact_type = contact_type;
  }

  @Override public String getActionName() {
    return "user:contact:verify:success";
  }

  /**
   * No checks run here. contact_type must be non-null before buildEventProperties reads its
   * serializedName.
   */
  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("contact_type", contact_type.serializedName);

    if (ui_origin != null) {
      map.put("ui_origin", ui_origin.serializedName);
    }

    // This event stamps schema_version 1.1.2, while the show and error events for contact
    // verification use 1.0.3.
    map.put("schema_version", "1.1.2");
    return map;
  }
}
