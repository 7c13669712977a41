/*
 * Lists three device size classes, each with a short lowercase name that is fixed when the
 * constant is built.
 */
package com.galrotro.android.common;

public enum DeviceTypeClassification {
  HANDHELD("handheld"),
  TAB_7_INCH("tab7in"),
  TAB_10_INCH("tab10in");

  /**
   * Just the simple name
   */
  public final String simpleName;

  DeviceTypeClassification(String simpleName) {
    this.simpleName = simpleName;
  }

}
