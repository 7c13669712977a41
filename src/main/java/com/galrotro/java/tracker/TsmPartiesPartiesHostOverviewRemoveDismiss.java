package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "No details"
 *
 * Remove tickets from the party dismissal
 */
public final class TsmPartiesPartiesHostOverviewRemoveDismiss implements TrackerAction {
  // Specify required attributes.
  /**
   * The ID of the party that the host manages
   */
  public final Long party_id;

  /**
   * The user-id of the host who would receive a percentage of the fee of this ticket
   */
  public final Long host_id;

  /**
   * The ID for the specific event that this ticket is for
   */
  public final Long event_id;

  /**
   * The ticket listing ID that the host had attempted to remove
   */
  public final String ticket_ids;

  /**
   * The resulting quantity that the host had attempted to remove
   */
  public final Long quantity;

  /**
   * The maximum amount of tickets that the host can hold to their party
   */
  public final Long max_quantity;

  /**
   * Construct a tracker action to track dismissal of the tickets removal modal to the host
   *
   * @param party_id
   *   The ID of the party that the host manages
   * @param host_id
   *   The user-id of the host who would receive a percentage of the fee of this ticket
   * @param event_id
   *   The ID for the specific event that this ticket is for
   * @param ticket_ids
   *   The ticket listing ID that the host had attempted to remove
   * @param quantity
   *   The resulting quantity that the host had attempted to remove
   * @param max_quantity
   *   The maximum amount of tickets that the host can hold to their party
   */
  public TsmPartiesPartiesHostOverviewRemoveDismiss(
      Long party_id,
      Long host_id,
      Long event_id,
      String ticket_ids,
      Long quantity,
      Long max_quantity
  ) {
    this.party_id = party_id;
    this.host_id = host_id;
    this.event_id = event_id;
    this.ticket_ids = ticket_ids;
    this.quantity = quantity;
    this.max_quantity = max_quantity;
  }

  /**
   * No checks run, so any field may be null when the payload is built.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "parties:parties_host_overview:remove:dismiss";
  }

  /**
   * Every key is always present. String.valueOf turns 5L into "5" and a null Long into "null".
   * ticket_ids is stored unchanged and may be a null value.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("party_id", String.valueOf(party_id));
    ret.put("host_id", String.valueOf(host_id));
    ret.put("event_id", String.valueOf(event_id));
    ret.put("ticket_ids", ticket_ids);
    ret.put("quantity", String.valueOf(quantity));
    ret.put("max_quantity", String.valueOf(max_quantity));
    // This is fixed to "fullscreen", unlike the confirm actions, which send "modal".
    ret.put("display_type", "fullscreen");
    ret.put("schema_version", "1.0.0");

    return ret;
  }
}
