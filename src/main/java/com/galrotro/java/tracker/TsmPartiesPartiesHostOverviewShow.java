package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "No details"
 *
 * Displays the host party ticket details modal.
 */
public final class TsmPartiesPartiesHostOverviewShow implements TrackerAction {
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
   * Construct a tracker action to track details displays to the host for their tickets in the respective party.
   *
   * @param party_id
   *   The ID of the party to which the host creates this ticket for.
   * @param host_id
   *   The user-id of the host who would receive a percentage of the fee of this ticket
   * @param event_id
   *   The ID for the specific event that this ticket is for
   * @param ticket_ids
   *   All ticket listing IDs currently in the party that are associated to the hold being creating. Eg: 123_456_7890
   */
  public TsmPartiesPartiesHostOverviewShow(
      Long party_id,
      Long host_id,
      String ticket_ids,
      Long event_id
  ) {
    // ticket_ids comes before event_id in the parameters. The differing types make a swapped call
    // fail to compile.
    this.party_id = party_id;
    this.host_id = host_id;
    this.event_id = event_id;
    this.ticket_ids = ticket_ids;
  }

  /**
   * No checks run, so nulls reach the payload.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "parties:parties_host_overview:show";
  }

  /**
   * All keys are always present. A null Long is written as the text "null".
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("party_id", String.valueOf(party_id));
    ret.put("host_id", String.valueOf(host_id));
    ret.put("event_id", String.valueOf(event_id));
    ret.put("ticket_ids", ticket_ids);
    ret.put("display_type", "fullscreen");
    // This action reports schema version "1.0.1", while the other party host overview actions
    // report "1.0.0".
    ret.put("schema_version", "1.0.1");

    return ret;
  }
}
