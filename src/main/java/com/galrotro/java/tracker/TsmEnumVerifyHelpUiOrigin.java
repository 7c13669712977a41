/*
 * One-constant enum with no stored field. toString returns the literal settings.
 */
package com.galrotro.java.tracker;

public enum TsmEnumVerifyHelpUiOrigin {
  SETTINGS,
  ;

  @Override
  public String toString() {
    return "settings";
  }
}
