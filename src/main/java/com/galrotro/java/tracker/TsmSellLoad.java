/*
 * Tracks the sell:load action. The constructor sets five fields; listing_id has no parameter and
 * must be assigned directly. buildEventProperties writes all six fields as strings, and validate
 * requires only edit_type.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellLoad implements TrackerAction {
  public TsmEnumSellEditType edit_type;

  public Long event_id;

  public Boolean has_payout_method;

  public Boolean is_delighted_listings;

  public String listing_id;

  public String ticket_group_id;

  public TsmSellLoad(TsmEnumSellEditType edit_type, Long event_id, Boolean has_payout_method,
      Boolean is_delighted_listings, String ticket_group_id) {
    this.edit_type = edit_type;
    this.event_id = event_id;
    this.has_payout_method = has_payout_method;
    this.is_delighted_listings = is_delighted_listings;
    this.ticket_group_id = ticket_group_id;
  }

  @Override
  public Map buildEventProperties() {
    Map<String, String> eventProperties = new HashMap<>();
    // edit_type is written through the enum's toString(), and a null one as "null".
    eventProperties.put("edit_type", String.valueOf(edit_type));
    eventProperties.put("event_id", String.valueOf(event_id));
    // A Boolean becomes "true" or "false", or "null" when unset, so consumers see three possible
    // values.
    eventProperties.put("has_payout_method", String.valueOf(has_payout_method));
    eventProperties.put("is_delighted_listings", String.valueOf(is_delighted_listings));
    eventProperties.put("listing_id", String.valueOf(listing_id));
    eventProperties.put("ticket_group_id", String.valueOf(ticket_group_id));
    return eventProperties;
  }

  @Override
  public String getActionName() {
    // The name is a constant and needs no properties.
    return "sell:load";
  }

  @Override
  public void validate() {
    // The other five fields may be null, so a load without an event_id still passes.
    if (edit_type == null) {
      throw new IllegalStateException("Value for edit_type must not be null");
    }
  }
}
