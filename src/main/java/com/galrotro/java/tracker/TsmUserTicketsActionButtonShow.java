/*
 * Records that a tickets action button was shown. event_id and ui_category are fixed by the
 * constructor, and the other seven public fields may be filled in afterwards. buildEventProperties
 * always writes event_id, ui_category and schema_version 1.2.4, and adds each optional field only
 * when it is non-null. Enums are sent as their serializedName and Longs as decimal text.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsActionButtonShow implements TrackerAction {

  public Long configuration_id;

  public String configuration_name;

  public String domain_slug;

  /**
   * Required by the constructor but not checked by validate. A null value is written as the text
   * "null" rather than omitted.
   */
  public final Long event_id;

  public String link_cta_text;

  public TsmEnumUserTicketsActionButtonProductType product_type;

  public String target_url;

  /**
   * The only field validate checks, because buildEventProperties dereferences it.
   */
  public final TsmEnumUserTicketsActionButtonUiCategory ui_category;

  public TsmEnumUserTicketsActionButtonUiOrigin ui_origin;

  public TsmUserTicketsActionButtonShow(
      Long event_id,
      TsmEnumUserTicketsActionButtonUiCategory ui_category
  ) {
    this.event_id = event_id;
    this.ui_category = ui_category;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // Each optional key is added only when its field is non-null, so an action with only the two
    // required values yields a three-entry map.
    if (configuration_id != null) {
      payload.put("configuration_id", String.valueOf(configuration_id));
    }
    if (configuration_name != null) {
      payload.put("configuration_name", configuration_name);
    }
    if (domain_slug != null) {
      payload.put("domain_slug", domain_slug);
    }
    // Written unconditionally through String.valueOf, so a null event_id produces "null" instead
    // of an exception.
    payload.put("event_id", String.valueOf(event_id));
    if (link_cta_text != null) {
      payload.put("link_cta_text", link_cta_text);
    }
    if (product_type != null) {
      payload.put("product_type", product_type.serializedName);
    }
    if (target_url != null) {
      payload.put("target_url", target_url);
    }
    // A null ui_category throws NullPointerException here; validate reports the same case as
    // IllegalStateException.
    payload.put("ui_category", ui_category.serializedName);
    if (ui_origin != null) {
      payload.put("ui_origin", ui_origin.serializedName);
    }
    payload.put("schema_version", "1.2.4");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:action_button:show";
  }

  @Override
  public final void validate() {
    if (ui_category == null) {
      throw new IllegalStateException("Value for ui_category must not be null");
    }
  }
}
