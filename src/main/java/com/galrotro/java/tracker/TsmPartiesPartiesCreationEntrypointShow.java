package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Event triggered on party creation entry point UI (e.g. button) show
public final class TsmPartiesPartiesCreationEntrypointShow implements TrackerAction {

  public final Long event_id;
  public final String ticket_ids;
  public final String display_value;

  /**
   * @param event_id - Id of the current event
   * @param ticket_ids - Comma separated ticket ids
   * @param display_value - e.g. Create Party button in feed
   */
  public TsmPartiesPartiesCreationEntrypointShow(Long event_id, String ticket_ids, String display_value) {
    this.event_id = event_id;
    this.ticket_ids = ticket_ids;
    this.display_value = display_value;
  }

  public final void validate() {
  }

  /**
   * ui_origin is always "send_tickets" for this event, whatever the caller passes. A null event_id
   * becomes the text "null", while ticket_ids and display_value pass through unchanged, even when
   * null.
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("event_id", String.valueOf(this.event_id));
    fields.put("ticket_ids", this.ticket_ids);
    fields.put("display_value", this.display_value);
    fields.put("ui_origin", "send_tickets");
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "parties:parties_creation:entrypoint:show";
  }

  private static final String schemaVersion = "1.0.2";
}
