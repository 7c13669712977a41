/*
 * Holds a mark string and its url, readable from JSON through kotlinx.serialization and passed
 * between Android components as a Parcel that is written and read by hand.
 */
package com.galrotro.domain.common.model.listings

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public data class ApiMark(
    val mark: String,
    val url: String
): Parcelable {

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int): Unit {
        dest.writeString(mark)
        dest.writeString(url)
    }

    public class Creator : Parcelable.Creator<ApiMark> {
        /**
         * Reads the strings in the same order writeToParcel wrote them, and the !! throws if
         * either read returns null.
         */
        public override fun createFromParcel(parcel: Parcel): ApiMark = ApiMark(
            parcel.readString()!!,
            parcel.readString()!!
        )

        public override fun newArray(size: Int): Array<ApiMark?> = arrayOfNulls(size)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ApiMark> = Creator()
    }
}
