/*
 * Eight constants whose serialized names join words with underscores, such as
 * positive_neutral_negative_dismiss; toString returns that string unchanged.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserFeedbackFeedbackChoices {
  CALL_DISMISS("call_dismiss"),
  EMAIL_CALL_DISMISS("email_call_dismiss"),
  EMAIL_DISMISS("email_dismiss"),
  EMAIL_RATE_DISMISS("email_rate_dismiss"),
  POSITIVE_NEGATIVE("positive_negative"),
  POSITIVE_NEGATIVE_DISMISS("positive_negative_dismiss"),
  POSITIVE_NEUTRAL_NEGATIVE_DISMISS("positive_neutral_negative_dismiss"),
  RATE_DISMISS("rate_dismiss");

  public final String serializedName;

  TsmEnumUserFeedbackFeedbackChoices(String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Final, so for every constant the printed form stays the stored string and never the constant
   * name.
   */
  @Override
  public final String toString() {
    return serializedName;
  }
}
