/*
 * Records that a ticket card was shown. The constructor takes the type string, and card_id and
 * domain_slug are optional public fields. Optional keys appear only when set, beside type and
 * schema_version 2.3.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsCardShow implements TrackerAction {

  /**
   * Mutable and optional, unlike type, which is final.
   */
  public String card_id;

  public String domain_slug;

  public final String type;

  public TsmUserTicketsCardShow(
      String type
  ) {
    this.type = type;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // A null type is written as "null" rather than throwing, so only validate catches it.
    payload.put("type", String.valueOf(type));
    if (card_id != null) {
      payload.put("card_id", card_id);
    }
    if (domain_slug != null) {
      payload.put("domain_slug", domain_slug);
    }
    payload.put("schema_version", "2.3.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:card:show";
  }

  @Override
  public final void validate() {
    if (type == null) {
      throw new IllegalStateException("Value for type must not be null");
    }
  }
}
