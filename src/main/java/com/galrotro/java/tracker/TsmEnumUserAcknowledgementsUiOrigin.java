/*
 * A single constant, printed through toString as a fixed lowercase literal.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAcknowledgementsUiOrigin {
  PARTIES_ACKNOWLEDGEMENTS;

  @Override
  public final String toString() {
    return "parties_acknowledgements";
  }
}
