/*
 * Parcelable form of an address with six string fields. writeToParcel emits each field in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order. The two
 * methods must change together, because a field added to one side only would shift every later
 * read.
 */
package com.eldarix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Address extends $AutoValue_Address {
  AutoValue_Address(
      String street1,
      String street2,
      String city,
      String region1Code,
      String postalCode,
      String country) {
    super(street1, street2, city, region1Code, postalCode, country);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  /**
   * createFromParcel reads the fields back in this same order and format: a nullable string or
   * number is preceded by a flag, 1 for null and 0 for a value.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Example: if street1 is null and street2 is "Main", the writer emits 1, then 0 and "Main". On
    // reading, the 1 yields null without consuming a string.
    if (street1() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(street1());
    }
    if (street2() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(street2());
    }
    if (city() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(city());
    }
    if (region1Code() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(region1Code());
    }
    if (postalCode() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(postalCode());
    }
    if (country() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(country());
    }
  }

  public static final Parcelable.Creator<AutoValue_Address> CREATOR
      = new Parcelable.Creator<AutoValue_Address>() {
    @Override
    public AutoValue_Address[] newArray(int size) {
      return new AutoValue_Address[size];
    }

    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Address createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each field's readInt runs before its
      // readString. This keeps every read aligned with the matching write.
      return new AutoValue_Address(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }
  };
}
