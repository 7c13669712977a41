package com.galrotro.java.tracker;

/**
 * Enum of four help display values, each paired with a serialized name that toString() returns, so
 * LIVE_CHAT is rendered as live_chat instead of its constant name.
 */
public enum TsmEnumHelpDisplayValue {

  /** Email */
  EMAIL("email"),

  /** FAQ */
  FAQ("faq"),

  /** Live chat */
  LIVE_CHAT("live_chat"),

  /** Phone */
  PHONE("phone"),
  ;

  public final String serializedName;

  private TsmEnumHelpDisplayValue(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
