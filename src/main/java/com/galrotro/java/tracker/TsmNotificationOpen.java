package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// Triggered when tapping a push notification
public final class TsmNotificationOpen implements TrackerAction {

  public final String notification_type;
  public String notification_tag;
  public String route;

  /**
   * @param notification_type - Type of notification a user is acting on, e.g. a "deal update" notification
   */
  public TsmNotificationOpen(String notification_type) {
    this.notification_type = notification_type;
  }

  /**
   * @param notification_type - Type of notification a user is acting on; sent as its serialized name
   */
  public TsmNotificationOpen(TsmEnumNotificationNotificationType notification_type) {
    this(notification_type == null ? null : notification_type.serializedName);
  }

  public final void validate() {
  }

  /**
   * notification_type is put as given, so a null value stays null instead of becoming the text
   * "null". The tag and route keys appear only when non-null.
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("notification_type", this.notification_type);
    if (this.notification_tag != null) {
      fields.put("notification_tag", this.notification_tag);
    }
    if (this.route != null) {
      fields.put("route", this.route);
    }
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "notification:open";
  }

  private static final String schemaVersion = "1.3.0";
}
