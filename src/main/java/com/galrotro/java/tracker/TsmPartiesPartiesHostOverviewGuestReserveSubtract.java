package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "No details"
 *
 * Subtract a reservation for guest parents to the event that they're selling tickets for through the party.
 */
public final class TsmPartiesPartiesHostOverviewGuestReserveSubtract implements TrackerAction {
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
   * All ticket IDs param with underscore delimiter
   */
  public final String ticket_id;

  /**
   * Construct a tracker action to track when the host subtracts a guest ticket reservation.
   *
   * @param party_id
   *   The ID of the party to which the host creates this ticket for.
   * @param host_id
   *   The user-id of the host who would receive a percentage of the fee of this ticket
   * @param event_id
   *   The ID for the specific event that this ticket is for
   * @param ticket_id
   *   All ticket IDs param with underscore delimiter
   */
  public TsmPartiesPartiesHostOverviewGuestReserveSubtract(
      Long party_id,
      Long host_id,
      String ticket_id,
      Long event_id
  ) {
    // As in the add action, ticket_id comes before event_id in the parameters but after it in the
    // fields. The differing types make a swapped call a compile error.
    this.party_id = party_id;
    this.host_id = host_id;
    this.event_id = event_id;
    this.ticket_id = ticket_id;
  }

  /**
   * No checks run here, so null ids reach the payload.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "parties:parties_host_overview:guest_reserve:subtract";
  }

  /**
   * All keys are always written. A null Long id is sent as the text "null", and a null ticket_id
   * as a null map value.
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
