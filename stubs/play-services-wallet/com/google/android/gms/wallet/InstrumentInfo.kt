// Stand-in for Google Play services Wallet (com.google.android.gms.wallet), which no registry here serves: only what the app calls.
package com.google.android.gms.wallet

import android.os.Parcel
import android.os.Parcelable

/** Describes a payment instrument, e.g. type "VISA" and details "1234". */
public class InstrumentInfo private constructor(
    public val versionCode: Int,
    public val instrumentType: String?,
    public val instrumentDetails: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(versionCode)
        dest.writeString(instrumentType)
        dest.writeString(instrumentDetails)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InstrumentInfo> = object : Parcelable.Creator<InstrumentInfo> {
            override fun createFromParcel(source: Parcel): InstrumentInfo =
                InstrumentInfo(source.readInt(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<InstrumentInfo?> = arrayOfNulls(size)
        }
    }
}
