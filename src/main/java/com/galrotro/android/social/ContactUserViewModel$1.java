/*
 * Parcelable creator for ContactUserViewModel: createFromParcel delegates to the model's Parcel
 * constructor, and newArray allocates a typed array of the requested size.
 */
package com.galrotro.android.social;

import android.os.Parcel;
import android.os.Parcelable;

class ContactUserViewModel$1 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ContactUserViewModel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContactUserViewModel[size];
    }
}
