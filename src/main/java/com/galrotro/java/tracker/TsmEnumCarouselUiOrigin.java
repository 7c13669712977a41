/*
 * Seven constants mapped to their serialized text; six are lowercase, but LNA keeps "LNA"
 * unchanged. toString returns serializedName, so that is the form seen in logs and concatenation.
 */
package com.galrotro.java.tracker;

/**
 A type definition for TsmEnumCarouselUiOrigin

*/
public enum TsmEnumCarouselUiOrigin {
  LNA("LNA"),
  CHECKOUT("checkout"),
  EVENT_PAGE("event_page"),
  RALLY_MY_EVENT_MAP("rally_my_event_map"),
  RALLY_WIDGETS("rally_widgets"),
  UPGRADE("upgrade"),
  VENUE_PAGE("venue_page");

  public final String serializedName;

  TsmEnumCarouselUiOrigin(final String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return this.serializedName;
  }
}
