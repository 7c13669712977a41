package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Event triggered upon dismissal of the party creation invite UI
public final class TsmPartiesPartiesCreationInviteDismiss implements TrackerAction {

  public final Long host_id;
  public final Long event_id;

  /**
   * @param host_id - Id of the host that will initiate the creation of the party sub-order
   * @param event_id - Id of the current event
   */
  public TsmPartiesPartiesCreationInviteDismiss(Long host_id, Long event_id) {
    this.host_id = host_id;
    this.event_id = event_id;
  }

  public final void validate() {
  }

  /**
   * Both ids are always present, and a null id becomes the text "null". ui_origin "invite" and
   * display_type "fullscreen" are fixed for this event.
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("host_id", String.valueOf(this.host_id));
    fields.put("event_id", String.valueOf(this.event_id));
    fields.put("ui_origin", "invite");
    fields.put("display_type", "fullscreen");
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "parties:parties_creation:invite:dismiss";
  }

  private static final String schemaVersion = "1.1.0";
}
