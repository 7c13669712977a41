/*
 * Two constants that toString prints as select_file and take_photo, from the field set in the
 * constructor.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserGeneratedContentUploadFlowUploadMethod {
  SELECT_FILE("select_file"),
  TAKE_PHOTO("take_photo");

  public final String serializedName;

  TsmEnumUserGeneratedContentUploadFlowUploadMethod(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
