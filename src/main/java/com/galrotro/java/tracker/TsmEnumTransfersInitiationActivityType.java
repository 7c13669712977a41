/*
 * Defines the two activity values, done and skip, each holding the lowercase string used when it
 * is serialized.
 */
package com.galrotro.java.tracker;

public enum TsmEnumTransfersInitiationActivityType {
  DONE("done"),
  SKIP("skip");

  public final String serializedName;

  TsmEnumTransfersInitiationActivityType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public String toString() {
    // Returns the serialized name, so DONE prints as done.
    return this.serializedName;
  }
}
