/*
 * Records that a ticket card detail was shown. card_id and performer_id come from the constructor
 * and domain_slug is optional. The map always carries style_type "card_with_additional_notes",
 * card_id, performer_id and schema_version 1.1.0.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsCardDetailShow implements TrackerAction {

  public final String card_id;

  public String domain_slug;

  public final Long performer_id;

  public TsmUserTicketsCardDetailShow(
      String card_id,
      Long performer_id
  ) {
    this.card_id = card_id;
    // performer_id is not checked by validate; a null is written as the text "null".
    this.performer_id = performer_id;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // Fixed value: every instance sends the same style_type, whatever its fields hold.
    payload.put("style_type", "card_with_additional_notes");
    // String.valueOf on a String returns it unchanged when non-null and "null" when null, so this
    // line never throws.
    payload.put("card_id", String.valueOf(card_id));
    if (domain_slug != null) {
      payload.put("domain_slug", domain_slug);
    }
    payload.put("performer_id", String.valueOf(performer_id));
    payload.put("schema_version", "1.1.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:card:detail:show";
  }

  /**
   * Only card_id is required here; performer_id and domain_slug are not checked.
   */
  @Override
  public final void validate() {
    if (card_id == null) {
      throw new IllegalStateException("Value for card_id must not be null");
    }
  }
}
