package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Fired when clicking entry point that dismisses a party page
public final class TsmPartiesPartiesHostOverviewDismiss implements TrackerAction {

  public final Long party_id;
  public final Long host_id;
  public final Long event_id;
  public final String ticket_ids;

  /**
   * @param party_id - Id of the party that's been used to fetch the party data for the dismissed page.
   * @param host_id - Id of the party host user
   * @param event_id - Id of the event
   * @param ticket_ids - Comma separate list of ticket ids shown in the party.
   */
  public TsmPartiesPartiesHostOverviewDismiss(
      Long party_id,
      Long host_id,
      String ticket_ids,
      Long event_id) {
    // The parameter order puts ticket_ids before event_id, while the fields are assigned by name.
    this.party_id = party_id;
    this.host_id = host_id;
    this.event_id = event_id;
    this.ticket_ids = ticket_ids;
  }

  public final void validate() {
  }

  /**
   * display_type is fixed at "fullscreen". Null ids become the text "null", and ticket_ids passes
   * through unchanged.
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("party_id", String.valueOf(this.party_id));
    fields.put("host_id", String.valueOf(this.host_id));
    fields.put("event_id", String.valueOf(this.event_id));
    fields.put("ticket_ids", this.ticket_ids);
    fields.put("display_type", "fullscreen");
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "parties:parties_host_overview:dismiss";
  }

  private static final String schemaVersion = "1.0.0";
}
