package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for tracking triggered event: "No details"
 *
 * Error removing tickets from the party
 */
public final class TsmPartiesPartiesHostOverviewRemoveError implements TrackerAction {
  // Specify required attributes.
  /**
   * Error number associate to identify the issue
   */
  public final Long error_code;

  /**
   * Web error message displayed to the user
   */
  public final String error_message;

  // Specify non-required attributes.
  /**
   * The ID of the party that the host manages
   */
  public Long party_id;

  /**
   * The user-id of the host who would receive a percentage of the fee of this ticket
   */
  public Long host_id;

  /**
   * The ID for the specific event that this ticket is for
   */
  public Long event_id;

  /**
   * The ticket listing ID that the host had attempted to remove
   */
  public String ticket_ids;

  /**
   * The resulting quantity that the host had attempted to remove
   */
  public Long quantity;

  /**
   * The maximum amount of tickets that the host can hold to their party
   */
  public Long max_quantity;

  /**
   * The number of add-on tickets that will also be removed if the host removes a reserve ticket
   */
  public Long num_add_ons;

  /**
   * Indicat the Display type of the UI element
   */
  public TsmEnumPartiesPartiesHostOverviewRemoveDisplayType display_type;

  /**
   * Construct a tracker action to track when a parents tickets removal error displays
   *
   * @param error_code
   *   Error number associate to identify the issue
   * @param error_message
   *   Web error message displayed to the user
   */
  public TsmPartiesPartiesHostOverviewRemoveError(
      String error_message,
      Long error_code
  ) {
    // Only the two error fields are set here. The remaining fields are public and mutable and are
    // set after construction. The parameters take error_message before error_code, the reverse of
    // the fields, and the differing types make a swap a compile error.
    this.error_code = error_code;
    this.error_message = error_message;
  }

  /**
   * No checks run, so a null error_code or error_message is accepted.
   */
  @Override public void validate() {}

  @Override public String getActionName() {
    return "parties:parties_host_overview:remove:error";
  }

  /**
   * Optional fields are left out when null rather than written as "null". Only error_code,
   * error_message and schema_version are always present.
   */
  @Override public Map buildEventProperties() {
    Map ret = new HashMap();

    if (party_id != null) {
      ret.put("party_id", String.valueOf(party_id));
    }
    if (host_id != null) {
      ret.put("host_id", String.valueOf(host_id));
    }
    if (event_id != null) {
      ret.put("event_id", String.valueOf(event_id));
    }
    if (ticket_ids != null) {
      ret.put("ticket_ids", ticket_ids);
    }
    if (quantity != null) {
      ret.put("quantity", String.valueOf(quantity));
    }
    if (max_quantity != null) {
      ret.put("max_quantity", String.valueOf(max_quantity));
    }
    if (num_add_ons != null) {
      ret.put("num_add_ons", String.valueOf(num_add_ons));
    }
    // error_code is required, so it is written even when null, as the text "null".
    ret.put("error_code", String.valueOf(error_code));
    ret.put("error_message", error_message);
    if (display_type != null) {
      // The enum's serializedName is sent, not its Java constant name.
      ret.put("display_type", display_type.serializedName);
    }
    ret.put("schema_version", "1.0.0");

    return ret;
  }
}
