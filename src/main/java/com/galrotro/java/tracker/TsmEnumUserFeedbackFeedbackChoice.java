/*
 * Six constants whose toString returns the lowercase string given to the constructor, so POSITIVE
 * prints positive and RATE prints rate.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserFeedbackFeedbackChoice {
  CALL("call"),
  EMAIL("email"),
  NEGATIVE("negative"),
  NEUTRAL("neutral"),
  POSITIVE("positive"),
  RATE("rate");

  public final String serializedName;

  TsmEnumUserFeedbackFeedbackChoice(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
