package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Event triggered upon creating a party is unsuccessful
public final class TsmPartiesPartiesCreationError implements TrackerAction {

  /**
   * host_id, quantity and max_quantity are optional and can be set after construction. Each one is
   * left out of the properties while null.
   */
  public Long host_id;
  public final Long event_id;
  public Long quantity;
  public Long max_quantity;
  public final Long error_code;
  public final String error_message;

  /**
   * @param error_message - Description of the error
   * @param event_id - Id of the current event
   * @param error_code - Status code of the error e.g. 4xx, 5xx
   */
  public TsmPartiesPartiesCreationError(String error_message, Long event_id, Long error_code) {
    // The constructor takes error_message first, which differs from the field order.
    this.event_id = event_id;
    this.error_code = error_code;
    this.error_message = error_message;
  }

  public final void validate() {
  }

  /**
   * event_id and error_code always appear, as the text "null" when unset. error_message is stored
   * as given.
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    if (this.host_id != null) {
      fields.put("host_id", String.valueOf(this.host_id));
    }
    fields.put("event_id", String.valueOf(this.event_id));
    if (this.quantity != null) {
      fields.put("quantity", String.valueOf(this.quantity));
    }
    if (this.max_quantity != null) {
      fields.put("max_quantity", String.valueOf(this.max_quantity));
    }
    fields.put("error_code", String.valueOf(this.error_code));
    fields.put("error_message", this.error_message);
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "parties:parties_creation:error";
  }

  private static final String schemaVersion = "1.1.0";
}
