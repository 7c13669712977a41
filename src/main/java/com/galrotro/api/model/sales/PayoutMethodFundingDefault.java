/*
 * Parcelable holder for a payout funding type alone, with no attached data. Its only state is the
 * type, written as the enum ordinal or -1 for null and read back by the private Parcel constructor
 * through CREATOR. It does not override equals or hashCode, so two instances compare by identity
 * even when their types match.
 */
package com.galrotro.api.model.sales;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType;

@SuppressWarnings("unused")
public class PayoutMethodFundingDefault implements Parcelable {

    public PayoutMethodFundingType type;

    public PayoutMethodFundingDefault() {
    }

    private PayoutMethodFundingDefault(Parcel in) {
        // -1 restores null; any other value indexes PayoutMethodFundingType.values(), so the
        // reader and writer depend on the same enum declaration order.
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : PayoutMethodFundingType.values()[tmpType];
    }

    public static final Parcelable.Creator<PayoutMethodFundingDefault> CREATOR = new Parcelable.Creator<PayoutMethodFundingDefault>() {
        @Override
        public PayoutMethodFundingDefault createFromParcel(Parcel source) {
            return new PayoutMethodFundingDefault(source);
        }

        @Override
        public PayoutMethodFundingDefault[] newArray(int size) {
            return new PayoutMethodFundingDefault[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
