/*
 * Tracker action for a voice search entry. It carries the query given at construction and an
 * optional origin, and turns them into a new properties map on each build, with a fixed schema
 * version.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSearchVoiceEntry implements TrackerAction {
  public final String query;

  public TsmSearchVoiceEntry(String query) {
    this.query = query;
  }

  /**
   * Optional and settable after construction; when it is null, the built properties have no
   * ui_origin key.
   */
  public TsmEnumSearchVoiceUiOrigin ui_origin;

  @Override
  public final java.lang.String getActionName() {
    return "search:voice:entry";
  }

  @Override
  public final void validate() {
  }

  @Override
  public final Map<String, Object> buildEventProperties() {
    final HashMap<String, Object> properties_ = new HashMap<>();
    final TsmEnumSearchVoiceUiOrigin ui_originValue_ = ui_origin;
    if (ui_originValue_ != null) {
      properties_.put("ui_origin", ui_originValue_.serializedName);
    }
    // Added even when query is null, since HashMap accepts null values. The key is always present,
    // unlike ui_origin.
    properties_.put("query", query);
    properties_.put("schema_version", "1.0.1");
    return properties_;
  }
}
