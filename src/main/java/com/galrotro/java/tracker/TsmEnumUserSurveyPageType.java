/*
 * Page types of a user survey, each mapped to a snake_case serializedName that toString returns;
 * same strings as the item page type but a separate type.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserSurveyPageType {
  DID_ATTEND("did_attend"),

  DID_NOT_ATTEND("did_not_attend"),

  INITIAL_RATING("initial_rating"),
  ;

  public final String serializedName;

  TsmEnumUserSurveyPageType(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
