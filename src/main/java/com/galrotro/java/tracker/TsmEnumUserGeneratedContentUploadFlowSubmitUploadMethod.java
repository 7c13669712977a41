/*
 * SELECT_FILE and TAKE_PHOTO keep the strings select_file and take_photo, which toString returns
 * instead of the constant names.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowSubmitUploadMethod {
  SELECT_FILE("select_file"),
  TAKE_PHOTO("take_photo");

  public final String serializedName;

  TsmEnumUserGeneratedContentUploadFlowSubmitUploadMethod(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
