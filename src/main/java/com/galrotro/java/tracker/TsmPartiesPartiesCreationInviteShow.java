package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Event triggered upon showing the party creation invite UI
public final class TsmPartiesPartiesCreationInviteShow implements TrackerAction {

  public final Long host_id;
  public final Long event_id;

  /**
   * @param host_id - Id of the host that will initiate the creation of the party sub-order
   * @param event_id - Id of the current event
   */
  public TsmPartiesPartiesCreationInviteShow(Long host_id, Long event_id) {
    this.host_id = host_id;
    this.event_id = event_id;
  }

  public final void validate() {
  }

  /**
   * No ui_origin is sent, unlike the matching dismiss event. display_type is fixed at
   * "fullscreen", and null ids become the text "null".
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("host_id", String.valueOf(this.host_id));
    fields.put("event_id", String.valueOf(this.event_id));
    fields.put("display_type", "fullscreen");
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "parties:parties_creation:invite:show";
  }

  private static final String schemaVersion = "1.1.1";
}
