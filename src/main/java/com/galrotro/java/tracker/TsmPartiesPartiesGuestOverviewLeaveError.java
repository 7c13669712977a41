package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Event triggered upon leaving a party sub-order is unsuccessful
public final class TsmPartiesPartiesGuestOverviewLeaveError implements TrackerAction {

  public final Long error_code;
  public final String error_message;

  /**
   * @param error_message - Description of the error
   * @param error_code - Status code of the error e.g. 4xx, 5xx
   */
  public TsmPartiesPartiesGuestOverviewLeaveError(String error_message, Long error_code) {
    this.error_code = error_code;
    this.error_message = error_message;
  }

  public final void validate() {
  }

  /**
   * Only the error pair and schema_version are sent. A null error_code becomes the text "null",
   * while a null error_message stays null.
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("error_code", String.valueOf(this.error_code));
    fields.put("error_message", this.error_message);
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "parties:parties_guest_overview:leave:error";
  }

  private static final String schemaVersion = "1.0.0";
}
