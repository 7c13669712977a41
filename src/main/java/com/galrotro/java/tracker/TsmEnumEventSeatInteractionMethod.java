package com.galrotro.java.tracker;

/**
 * Single-constant enum whose toString() returns the stored serialized name, so LONG_PRESS_DRAG
 * becomes long_press_drag when turned into text.
 */
public enum TsmEnumEventSeatInteractionMethod {

  /** Long press and drag */
  LONG_PRESS_DRAG("long_press_drag"),
  ;

  public final String serializedName;

  private TsmEnumEventSeatInteractionMethod(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
