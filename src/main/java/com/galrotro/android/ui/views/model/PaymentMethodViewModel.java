/*
 * Pairs a payment method with a selection flag and lets the pair travel through a Parcel.
 * writeToParcel and the private Parcel constructor must keep the same field order: the method
 * first, then the flag.
 */
package com.galrotro.android.ui.views.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.checkout.PaymentMethod;

public class PaymentMethodViewModel implements Parcelable {

    public PaymentMethod paymentMethod;

    public boolean isSelected;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paymentMethod, 0);
        // The flag is stored as a byte, 1 or 0. Reading treats any nonzero byte as selected.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public PaymentMethodViewModel(PaymentMethod paymentMethod, boolean isSelected) {
        this.paymentMethod = paymentMethod;
        this.isSelected = isSelected;
    }

    private PaymentMethodViewModel(Parcel in) {
        // The class loader of PaymentMethod is needed so the nested Parcelable can be recreated.
        this.paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<PaymentMethodViewModel> CREATOR = new Creator<PaymentMethodViewModel>() {
        public PaymentMethodViewModel createFromParcel(Parcel source) {
            return new PaymentMethodViewModel(source);
        }

        public PaymentMethodViewModel[] newArray(int size) {
            return new PaymentMethodViewModel[size];
        }
    };
}
