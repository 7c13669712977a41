/*
 * Parcelable form of Billing. writeToParcel stores the address and name as nested Parcelables,
 * then the phone number and email each behind a null flag. CREATOR.createFromParcel reads all four
 * back in the same order, so any change on one side must be mirrored on the other.
 */
package com.eldarix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Billing extends $$AutoValue_Billing {
  AutoValue_Billing(
      Address address,
      Name name,
      String phoneNumber,
      String email) {
    super(address, name, phoneNumber, email);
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
    // Billing allows a null address or name. writeParcelable records a null marker for them and
    // readParcelable then returns null, so these two fields need no flag.
    out.writeParcelable(address(), flags);
    out.writeParcelable(name(), flags);
    if (phoneNumber() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(phoneNumber());
    }
    if (email() == null) {
      out.writeInt(1);
    } else {
      out.writeInt(0);
      out.writeString(email());
    }
  }

  public static final Parcelable.Creator<AutoValue_Billing> CREATOR
      = new Parcelable.Creator<AutoValue_Billing>() {
    @Override
    public AutoValue_Billing[] newArray(int size) {
      return new AutoValue_Billing[size];
    }

    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Billing createFromParcel(Parcel in) {
      return new AutoValue_Billing(
          (Address) in.readParcelable(Address.class.getClassLoader()),
          (Name) in.readParcelable(Name.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
    }
  };
}
