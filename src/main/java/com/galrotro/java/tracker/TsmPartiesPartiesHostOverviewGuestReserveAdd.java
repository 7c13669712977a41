package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "No details"
 *
 * Add a reservation for guest parents to the event that they're selling tickets for through the party.
 */
public final class TsmPartiesPartiesHostOverviewGuestReserveAdd implements TrackerAction {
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
   * The ID for the specific ticket listing
   */
  public final String ticket_id;

  /**
   * Construct a tracker action to track when host adds a ticket to reserve for their guests.
   *
   * @param party_id
   *   The ID of the party to which the host creates this ticket for.
   * @param host_id
   *   The user-id of the host who would receive a percentage of the fee of this ticket
   * @param event_id
   *   The ID for the specific event that this ticket is for
   * @param ticket_id
   *   The ID for the specific ticket listing
   */
  public TsmPartiesPartiesHostOverviewGuestReserveAdd(
      Long party_id,
      Long host_id,
      String ticket_id,
      Long event_id
  ) {
    // The parameters take ticket_id before event_id, which is not the field order. One is a String
    // and the other a Long, so a swapped call fails to compile rather than mixing the two up.
    this.party_id = party_id;
    this.host_id = host_id;
    this.event_id = event_id;
    this.ticket_id = ticket_id;
  }

  /**
   * No checks run here, so null ids pass through to the payload unchanged.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "parties:parties_host_overview:guest_reserve:add";
  }

  /**
   * Every key is always present. A null Long becomes the text "null" through String.valueOf, while
   * a null ticket_id is stored as a null map value.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    ret.put("party_id", String.valueOf(party_id));
    ret.put("host_id", String.valueOf(host_id));
    ret.put("event_id", String.valueOf(event_id));
    ret.put("ticket_id", ticket_id);
    ret.put("schema_version", "1.0.0");

    return ret;
  }
}
