package com.eldarix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Name extends $$AutoValue_Name {
  AutoValue_Name(
      String full) {
    super(full);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * createFromParcel reads the fields back in this same order and format: a nullable string or
   * number is preceded by a flag, 1 for null and 0 for a value.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeString(full());
  }

  public static final Parcelable.Creator<AutoValue_Name> CREATOR
      = new Parcelable.Creator<AutoValue_Name>() {
    @Override
    public AutoValue_Name[] newArray(int size) {
      return new AutoValue_Name[size];
    }

    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Name createFromParcel(Parcel in) {
      return new AutoValue_Name(
          in.readString());
    }
  };
}
