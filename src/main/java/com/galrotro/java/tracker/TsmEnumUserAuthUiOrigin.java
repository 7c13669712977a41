package com.galrotro.java.tracker;

/**
 * Every string here equals the lowercased constant name, but none is derived from name(), so each
 * new constant needs its own literal.
 */
public enum TsmEnumUserAuthUiOrigin {
  BROWSE("browse"),
  CATEGORY("category"),
  CHECKOUT("checkout"),
  CHECKOUT_PROMOCODE("checkout_promocode"),
  DRAWER("drawer"),
  EVENT("event"),
  HOME("home"),
  HOME_SIDEBAR("home_sidebar"),
  LIST("list"),
  MY_TICKETS("my_tickets"),
  NAV_BAR_BUTTON("nav_bar_button"),
  ONBOARDING("onboarding"),
  PERFORMER("performer"),
  SETTINGS("settings"),
  SETTINGS_PROMOCODE("settings_promocode"),
  TRACKING("tracking"),
  VENUE("venue");

  public final String serializedName;

  TsmEnumUserAuthUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }

    /** The serialized name of the given value, or null when there is none. */
    public static String toSerializedName(TsmEnumUserAuthUiOrigin value) {
        return value == null ? null : value.serializedName;
    }

    /** The value whose serialized name is the given one; null for a null or unknown name. */
    public static TsmEnumUserAuthUiOrigin fromSerializedName(String name) {
        for (TsmEnumUserAuthUiOrigin value : values()) {
            if (value.serializedName.equals(name)) {
                return value;
            }
        }
        return null;
    }
}
