/*
 * Builds the user:contact:verify:show event from a contact_type fixed at construction and an
 * optional public ui_origin.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserContactVerifyShow implements TrackerAction {
  public final TsmEnumUserContactVerifyContactType contact_type;

  public TsmEnumUserContactVerifyUiOrigin ui_origin;

  public TsmUserContactVerifyShow(TsmEnumUserContactVerifyContactType contact_type) {
    this.contact_type = contact_type;
  }

  @Override public String getActionName() {
    return "user:contact:verify:show";
  }

  /**
   * No checks run here. buildEventProperties dereferences contact_type, so it must be non-null
   * when the map is built.
   */
  @Override public void validate() {
  }

  @Override public Map<String, String> buildEventProperties() {
    Map<String, String> map = new HashMap<>();
    map.put("contact_type", contact_type.serializedName);

    // ui_origin is written only when set, so with schema_version the map has two or three entries.
    if (ui_origin != null) {
      map.put("ui_origin", ui_origin.serializedName);
    }

    map.put("schema_version", "1.0.3");
    return map;
  }
}
