/*
 * Builds the tracker event for showing the transfer summary of one event. It emits the event ID as
 * text, a constant ticket_type of ticket and a fixed schema version under transfers:summary:show.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

final public class TsmTransfersSummaryShow implements TrackerAction {

  /**
   * ID of the event
   */
  final public Long event_id;

  /**
   * @param eventId ID of the event
   */
  public TsmTransfersSummaryShow(
    Long eventId) {

    this.event_id = eventId;

  }

  @Override
  public void validate() {}

  @Override
  public Map buildEventProperties() {
    Map<String, Object> eventProperties = new HashMap<>();

    // String.valueOf turns ID 42 into "42", and a null ID becomes the text null rather than
    // throwing.
    eventProperties.put("event_id", String.valueOf(event_id));

    eventProperties.put("ticket_type", "ticket");

    eventProperties.put("schema_version", "1.2.1");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "transfers:summary:show";
  }
}
