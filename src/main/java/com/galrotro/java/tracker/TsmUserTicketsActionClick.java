/*
 * Records a click on a tickets action. The constructor fixes two required enums, activity_type and
 * item_type, and the other nineteen public fields are optional and may be assigned afterwards.
 * buildEventProperties writes the two required enums, then adds each optional field only when it
 * is non-null, then adds schema_version 1.8.8. The result therefore holds between three and
 * twenty-two string entries. Enums are sent as their serializedName, Longs go through
 * String.valueOf, and Strings are stored unchanged.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserTicketsActionClick implements TrackerAction {

  /**
   * Required and final; validate rejects null, and buildEventProperties dereferences it without a
   * guard.
   */
  public final TsmEnumUserTicketsActionActivityType activity_type;

  public String barcode;

  public Long configuration_id;

  public String configuration_name;

  public String display_value;

  public String domain_slug;

  /**
   * Optional in this action: unlike several sibling actions, a null event_id is omitted from the
   * map, not written as "null".
   */
  public Long event_id;

  public String listing_id;

  public String order_id;

  public Long party_id;

  public TsmEnumUserTicketsActionScanStatus scan_status;

  public String style_type;

  public String target_url;

  public String ticket_group_id;

  public TsmEnumUserTicketsActionToastType toast_type;

  public String transfer_id;

  public String version_id;

  /**
   * Second required enum; like activity_type, it is set once in the constructor and never changes.
   */
  public final TsmEnumUserTicketsActionItemType item_type;

  public TsmEnumUserTicketsActionUiOrigin ui_origin;

  public TsmEnumUserTicketsActionUserType user_type;

  public String widget_id;

  /**
   * Only the two required enums are taken here. Optional fields are set directly on the instance
   * before buildEventProperties is called, and any that are never set stay null and are left out.
   */
  public TsmUserTicketsActionClick(
      TsmEnumUserTicketsActionActivityType activity_type,
      TsmEnumUserTicketsActionItemType item_type
  ) {
    this.activity_type = activity_type;
    this.item_type = item_type;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // The required enums are read with no null check, so a null value throws NullPointerException
    // here instead of the IllegalStateException that validate would throw.
    payload.put("activity_type", activity_type.serializedName);
    payload.put("item_type", item_type.serializedName);
    if (ui_origin != null) {
      payload.put("ui_origin", ui_origin.serializedName);
    }
    if (user_type != null) {
      payload.put("user_type", user_type.serializedName);
    }
    if (party_id != null) {
      // A party_id of 7 is sent as "7"; the Long is converted only after the null check passes.
      payload.put("party_id", String.valueOf(party_id));
    }
    if (event_id != null) {
      payload.put("event_id", String.valueOf(event_id));
    }
    if (listing_id != null) {
      payload.put("listing_id", listing_id);
    }
    if (transfer_id != null) {
      payload.put("transfer_id", transfer_id);
    }
    if (order_id != null) {
      payload.put("order_id", order_id);
    }
    if (ticket_group_id != null) {
      payload.put("ticket_group_id", ticket_group_id);
    }
    if (version_id != null) {
      payload.put("version_id", version_id);
    }
    if (widget_id != null) {
      payload.put("widget_id", widget_id);
    }
    if (style_type != null) {
      payload.put("style_type", style_type);
    }
    if (domain_slug != null) {
      payload.put("domain_slug", domain_slug);
    }
    if (configuration_id != null) {
      payload.put("configuration_id", String.valueOf(configuration_id));
    }
    if (configuration_name != null) {
      payload.put("configuration_name", configuration_name);
    }
    if (target_url != null) {
      payload.put("target_url", target_url);
    }
    if (display_value != null) {
      payload.put("display_value", display_value);
    }
    // toast_type and scan_status are enums and contribute their serializedName, while the plain
    // String fields around them are stored exactly as given.
    if (toast_type != null) {
      payload.put("toast_type", toast_type.serializedName);
    }
    if (scan_status != null) {
      payload.put("scan_status", scan_status.serializedName);
    }
    if (barcode != null) {
      payload.put("barcode", barcode);
    }
    payload.put("schema_version", "1.8.8");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:tickets:action:click";
  }

  /**
   * Checks the two required enums in declaration order, so when both are null the message names
   * activity_type. Optional fields are never checked.
   */
  @Override
  public final void validate() {
    if (activity_type == null) {
      throw new IllegalStateException("Value for activity_type must not be null");
    }
    if (item_type == null) {
      throw new IllegalStateException("Value for item_type must not be null");
    }
  }
}
