package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

final public class TsmTransfersSummaryEditStart implements TrackerAction {

  /**
   * ID of the event
   */
  final public Long event_id;

  /**
   * Changed element of the transaction item
   */
  final public TsmEnumTransfersSummaryEditItemType item_type;

  /**
   * @param eventId ID of the event
   * @param itemType Changed element of the transaction item
   */
  public TsmTransfersSummaryEditStart(
    Long eventId,
    TsmEnumTransfersSummaryEditItemType itemType) {

    this.event_id = eventId;

    this.item_type = itemType;
  }

  @Override
  public void validate() {}

  @Override
  public Map buildEventProperties() {
    Map<String, Object> eventProperties = new HashMap<>();

    // String.valueOf turns a null event ID into the text "null", not a missing key.
    eventProperties.put("event_id", String.valueOf(event_id));

    // A null item type throws NullPointerException here, unlike a null event_id.
    eventProperties.put("item_type", item_type.toString());

    // ticket_type is always "ticket"; no field or argument changes it.
    eventProperties.put("ticket_type", "ticket");

    eventProperties.put("schema_version", "1.0.1");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "transfers:summary:edit:start";
  }
}
