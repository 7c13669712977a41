/*
 * Phone payout funding that adds a data object to the type held by the parent class and can travel
 * between Android components as a Parcelable. writeToParcel stores the data and then the type as
 * an enum ordinal, and the private Parcel constructor reads them back in that order through
 * CREATOR. Equality and hashing combine the parent's result with the data field.
 */
package com.galrotro.api.model.sales;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public final class PhonePayoutMethodFunding extends PayoutMethodFunding {
    public PhonePayoutMethodFunding() {
    }

    private PhonePayoutMethodFunding(Parcel in) {
        this.data = in.readParcelable(PhonePayoutMethodFundingData.class.getClassLoader());
        int tmpType = in.readInt();
        // -1 restores a null type; any other value indexes PayoutMethodFundingType.values(), so it
        // only decodes correctly against the same enum order the writer used.
        this.type = tmpType == -1 ? null : PayoutMethodFundingType.values()[tmpType];
    }

    public static final Parcelable.Creator<PhonePayoutMethodFunding> CREATOR = new Parcelable.Creator<PhonePayoutMethodFunding>() {
        @Override
        public PhonePayoutMethodFunding createFromParcel(Parcel source) {
            return new PhonePayoutMethodFunding(source);
        }

        @Override
        public PhonePayoutMethodFunding[] newArray(int size) {
            return new PhonePayoutMethodFunding[size];
        }
    };
    public PhonePayoutMethodFundingData data;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps a phone funding from ever
        // equalling another subclass, even when type and data match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PhonePayoutMethodFunding that = (PhonePayoutMethodFunding) o;
        return data != null ? data.equals(that.data) : that.data == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null data adds 0, so two instances with null data and equal parent hashes hash the
        // same, as equals requires.
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: data first, then the type ordinal, or the
        // fields are read back into the wrong places.
        dest.writeParcelable(this.data, 0);
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
