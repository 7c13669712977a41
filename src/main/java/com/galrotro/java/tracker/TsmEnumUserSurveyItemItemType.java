/*
 * Lists the kinds of user-survey items, each tied to a lowercase string kept in serializedName.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserSurveyItemItemType {
  BACK("back"),

  COMMENT("comment"),

  DISMISS("dismiss"),

  RATING("rating"),

  RESEARCH("research"),

  SUBMIT("submit"),

  TAG("tag"),
  ;

  public final String serializedName;

  TsmEnumUserSurveyItemItemType(String serializedName) {
    this.serializedName = serializedName;
  }

  /**
   * Returns the stored string, so concatenating TAG yields "tag"; name() still gives "TAG".
   */
  @Override
  public final String toString() {
    return serializedName;
  }
}
