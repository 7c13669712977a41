package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

final public class TsmTransfersSummaryEditSuccess implements TrackerAction {

  /**
   * ID of the event
   */
  final public Long event_id;

  /**
   * Changed element of the item transfer
   */
  final public TsmEnumTransfersSummaryEditItemType item_type;

  /**
   * @param eventId ID of the event
   * @param itemType Changed element of the item transfer
   */
  public TsmTransfersSummaryEditSuccess(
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

    // A null event ID is sent as the text "null" rather than being left out.
    eventProperties.put("event_id", String.valueOf(event_id));

    // A null item type throws NullPointerException here.
    eventProperties.put("item_type", item_type.toString());

    eventProperties.put("ticket_type", "ticket");

    // Same keys as the edit start event, but this event sends schema version 1.2.0 instead of
    // 1.0.1.
    eventProperties.put("schema_version", "1.2.0");
    return eventProperties;
  }

  @Override
  public String getActionName() {
    return "transfers:summary:edit:success";
  }
}
