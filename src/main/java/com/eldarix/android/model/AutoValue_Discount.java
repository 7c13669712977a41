package com.eldarix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Discount extends $AutoValue_Discount {
  AutoValue_Discount(
      String displayName,
      Integer amount) {
    super(displayName, amount);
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
    out.writeString(displayName());
    out.writeInt(amount());
  }

  public static final Parcelable.Creator<AutoValue_Discount> CREATOR
      = new Parcelable.Creator<AutoValue_Discount>() {
    @Override
    public AutoValue_Discount[] newArray(int size) {
      return new AutoValue_Discount[size];
    }

    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Discount createFromParcel(Parcel in) {
      return new AutoValue_Discount(
          in.readString(),
          in.readInt());
    }
  };
}
