package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Event triggered upon showing of the party ticket cancel modal
public final class TsmPartiesPartiesHostOverviewCancelShow implements TrackerAction {

  public final Long party_id;
  public final Long host_id;
  public final Long event_id;
  public final String ticket_ids;
  public final Long quantity;
  public final Long max_quantity;
  /**
   * Optional and mutable, so it can be set after construction. It is the only display_type in
   * these party events not fixed to a literal.
   */
  public TsmEnumPartiesPartiesHostOverviewCancelDisplayType display_type;

  /**
   * @param party_id - Id of the party
   * @param host_id - Id of the host that will initiate the creation of the party sub-order
   * @param event_id - Id of the current event
   * @param ticket_ids - Comma separated ticket ids
   * @param quantity - Number of ticket ids
   * @param max_quantity - Max number of ticket ids that can be included in the party creation
   */
  public TsmPartiesPartiesHostOverviewCancelShow(
      Long party_id,
      Long host_id,
      Long event_id,
      String ticket_ids,
      Long quantity,
      Long max_quantity) {
    // The parameter order puts event_id before ticket_ids. No check relates quantity to
    // max_quantity.
    this.party_id = party_id;
    this.host_id = host_id;
    this.event_id = event_id;
    this.ticket_ids = ticket_ids;
    this.quantity = quantity;
    this.max_quantity = max_quantity;
  }

  public final void validate() {
  }

  /**
   * display_type is added only when set, so the key is absent while null. Null Long values are
   * sent as the text "null".
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("party_id", String.valueOf(this.party_id));
    fields.put("host_id", String.valueOf(this.host_id));
    fields.put("event_id", String.valueOf(this.event_id));
    fields.put("ticket_ids", this.ticket_ids);
    fields.put("quantity", String.valueOf(this.quantity));
    fields.put("max_quantity", String.valueOf(this.max_quantity));
    if (this.display_type != null) {
      fields.put("display_type", this.display_type.serializedName);
    }
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "parties:parties_host_overview:cancel:show";
  }

  private static final String schemaVersion = "1.0.0";
}
