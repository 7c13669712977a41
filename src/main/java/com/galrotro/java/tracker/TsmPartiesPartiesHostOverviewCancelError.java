package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Event triggered upon cancelling a party ticket is unsuccessful
public final class TsmPartiesPartiesHostOverviewCancelError implements TrackerAction {

  public final Long error_code;
  public final String error_message;

  /**
   * @param error_message - Description of the error
   * @param error_code - Status code of the error e.g. 4xx, 5xx
   */
  public TsmPartiesPartiesHostOverviewCancelError(String error_message, Long error_code) {
    this.error_code = error_code;
    this.error_message = error_message;
  }

  public final void validate() {
  }

  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    // A null error_code becomes the text "null", while a null error_message stays null. No ids are
    // sent with this event.
    fields.put("error_code", String.valueOf(this.error_code));
    fields.put("error_message", this.error_message);
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "parties:parties_host_overview:cancel:error";
  }

  private static final String schemaVersion = "1.0.0";
}
