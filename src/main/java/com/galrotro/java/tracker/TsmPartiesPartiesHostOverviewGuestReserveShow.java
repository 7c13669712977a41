package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "No details"
 *
 * Displays the add-on ticket modal to the host
 */
public final class TsmPartiesPartiesHostOverviewGuestReserveShow implements TrackerAction {
  // Specify required attributes.
  /**
   * The ID of the party to which the host creates this ticket for.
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
   * All ticket listing IDs currently in the party that are associated to the hold being creating. Eg: 123_456_7890
   */
  public final String ticket_ids;

  /**
   * The maximum amount of tickets that the host can hold to their party
   */
  public final Long max_quantity;

  /**
   * The number of tickets reserved and currently held to the party with the respective listing id
   */
  public final Long guest_ticket_quantity;

  /**
   * Construct a tracker action to track when the add-on ticket modal displays.
   *
   * @param party_id
   *   The ID of the party to which the host creates this ticket for.
   * @param host_id
   *   The user-id of the host who would receive a percentage of the fee of this ticket
   * @param event_id
   *   The ID for the specific event that this ticket is for
   * @param ticket_ids
   *   All ticket listing IDs currently in the party that are associated to the hold being creating. Eg: 123_456_7890
   * @param max_quantity
   *   The maximum amount of tickets that the host can hold to their party
   * @param guest_ticket_quantity
   *   The number of tickets reserved and currently held to the party with the respective listing id
   */
  public TsmPartiesPartiesHostOverviewGuestReserveShow(
      Long party_id,
      Long host_id,
      Long event_id,
      String ticket_ids,
      Long max_quantity,
      Long guest_ticket_quantity
  ) {
    this.party_id = party_id;
    this.host_id = host_id;
    this.event_id = event_id;
    this.ticket_ids = ticket_ids;
    this.max_quantity = max_quantity;
    this.guest_ticket_quantity = guest_ticket_quantity;
  }

  /**
   * No checks run, so negative counts, or a guest_ticket_quantity above max_quantity, are sent as
   * given.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "parties:parties_host_overview:guest_reserve:show";
  }

  /**
   * Every key is always present. Long values become decimal text, for example 12L gives "12", and
   * a null Long gives the text "null" rather than dropping the key. ticket_ids is stored unchanged
   * and may be a null value.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("party_id", String.valueOf(party_id));
    ret.put("host_id", String.valueOf(host_id));
    ret.put("event_id", String.valueOf(event_id));
    ret.put("ticket_ids", ticket_ids);
    ret.put("max_quantity", String.valueOf(max_quantity));
    ret.put("guest_ticket_quantity", String.valueOf(guest_ticket_quantity));
    // The schema version is fixed per action and travels in every payload, so changing the keys
    // above means changing this string with them.
    ret.put("schema_version", "1.0.0");

    return ret;
  }
}
