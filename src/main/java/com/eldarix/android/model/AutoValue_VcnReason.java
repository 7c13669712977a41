/*
 * Carries a reason string and an optional checkout token through an Android Parcel, written and
 * read back in the same order. The two strings are framed differently: reason goes straight to
 * writeString, while the token is preceded by an int flag, 1 for null or 0 followed by the string.
 */
package com.eldarix.android.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_VcnReason extends $AutoValue_VcnReason {
    public AutoValue_VcnReason(
            final String reason,
            final String checkoutToken) {
        super(
                reason,
                checkoutToken);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(reason());
        if (checkoutToken() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(checkoutToken());
        }
    }

    public static final Parcelable.Creator<AutoValue_VcnReason> CREATOR
            = new Parcelable.Creator<AutoValue_VcnReason>() {
        @Override
        public AutoValue_VcnReason[] newArray(int size) {
            return new AutoValue_VcnReason[size];
        }

        @Override
        public AutoValue_VcnReason createFromParcel(Parcel in) {
            // The argument order matches the write order, and the flag read decides whether
            // readString is called for the token.
            return new AutoValue_VcnReason(
                    in.readString(),
                    in.readInt() == 0 ? in.readString() : null);
        }
    };
}
