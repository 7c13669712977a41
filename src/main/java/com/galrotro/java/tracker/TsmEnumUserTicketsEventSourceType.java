/*
 * Two ticket sources whose toString yields the lowercase serializedName, such as am_past_events
 * rather than AM_PAST_EVENTS.
 */
package com.galrotro.java.tracker;

/**
 * The source of the viewed ticket
 */
public enum TsmEnumUserTicketsEventSourceType {
  AM_PAST_EVENTS("am_past_events"),
  AM_UPCOMING_EVENTS("am_upcoming_events"),
  ;

  public final String serializedName;

  TsmEnumUserTicketsEventSourceType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    return serializedName;
  }
}
