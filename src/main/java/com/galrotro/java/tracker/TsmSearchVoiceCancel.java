/*
 * Tracker action for cancelling voice search. Its properties map holds the fixed schema version,
 * plus a ui_origin key when the origin field was set before building.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSearchVoiceCancel implements TrackerAction {
  public TsmEnumSearchVoiceUiOrigin ui_origin;

  @Override
  public final java.lang.String getActionName() {
    return "search:voice:cancel";
  }

  @Override
  public final void validate() {
  }

  @Override
  public final Map<String, Object> buildEventProperties() {
    // A new map is built on each call, so changes to ui_origin show up in the next build. With
    // ui_origin left null, the result is only {schema_version=1.0.1}.
    final HashMap<String, Object> properties_ = new HashMap<>();
    final TsmEnumSearchVoiceUiOrigin ui_originValue_ = ui_origin;
    if (ui_originValue_ != null) {
      properties_.put("ui_origin", ui_originValue_.serializedName);
    }
    properties_.put("schema_version", "1.0.1");
    return properties_;
  }
}
