/*
 * One constant; toString returns the literal checkout, not the name CHECKOUT.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUpgradeUiOrigin {
  CHECKOUT;

  @Override
  public final String toString() {
    return "checkout";
  }
}
