/*
 * Enum whose single constant carries the wire string 3d_touch_peek; toString() returns that string
 * instead of the constant name, so string conversion yields the serialized form.
 */
package com.galrotro.java.tracker;

public enum TsmEnumEventListingCheckoutInteractionMethod {

  /** 3D Touch */
  _3D_TOUCH_PEEK("3d_touch_peek"),
  ;

  public final String serializedName;

  private TsmEnumEventListingCheckoutInteractionMethod(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
