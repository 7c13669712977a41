/*
 * Records which settings item was chosen: the display value enum becomes its serializedName in a
 * two-entry string map tagged with schema_version 1.2.3.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmUserSettingsItemClick implements TrackerAction {

  public final TsmEnumUserSettingsItemDisplayValue display_value;

  public TsmUserSettingsItemClick(
      TsmEnumUserSettingsItemDisplayValue display_value
  ) {
    this.display_value = display_value;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // validate performs no checks, so a null display_value surfaces only here, as a
    // NullPointerException.
    payload.put("display_value", display_value.serializedName);
    payload.put("schema_version", "1.2.3");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:settings:item:click";
  }

  @Override
  public final void validate() {
  }
}
