package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "No details"
 *
 * Dismiss the party remove confirmation popover
 */
public final class TsmPartiesPartiesHostOverviewRemoveConfirmDismiss implements TrackerAction {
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
   * Construct a tracker action to track dismissal of the tickets removing confirm modal to the host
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
  public TsmPartiesPartiesHostOverviewRemoveConfirmDismiss(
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
   * No checks run, so the quantities are sent as given, even if quantity exceeds max_quantity.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "parties:parties_host_overview:remove_confirm:dismiss";
  }

  /**
   * Every key is always present. Long values go through String.valueOf, so 3L becomes "3" and a
   * null becomes "null". ticket_ids is stored unchanged.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("party_id", String.valueOf(party_id));
    ret.put("host_id", String.valueOf(host_id));
    ret.put("event_id", String.valueOf(event_id));
    ret.put("ticket_ids", ticket_ids);
    ret.put("quantity", String.valueOf(quantity));
    ret.put("max_quantity", String.valueOf(max_quantity));
    // The confirm actions fix display_type to "modal". The remove show, dismiss and success
    // actions send "fullscreen" instead, so the value tells the two flows apart.
    ret.put("display_type", "modal");
    ret.put("schema_version", "1.0.0");

    return ret;
  }
}
