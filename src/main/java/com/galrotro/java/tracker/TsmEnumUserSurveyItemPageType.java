/*
 * Page types of a user-survey item, each mapped to a snake_case serializedName that toString
 * returns, so DID_NOT_ATTEND prints as "did_not_attend".
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserSurveyItemPageType {
  DID_ATTEND("did_attend"),

  DID_NOT_ATTEND("did_not_attend"),

  INITIAL_RATING("initial_rating"),
  ;

  public final String serializedName;

  TsmEnumUserSurveyItemPageType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
