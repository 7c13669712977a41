/*
 * Holds a market's optional id and name, read from JSON by kotlinx.serialization and parcelable on
 * Android. ThirdPartyFulfillment embeds it by calling writeToParcel and CREATOR directly, so no
 * flag or class name is written here.
 */
package com.galrotro.api.model.tickets

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyMarket(

    @SerialName("id")
    @JvmField
    var id: String?,

    @SerialName("name")
    @JvmField
    var name: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Either string may be null; writeString records null so readString returns it. The reader
        // must keep this id-then-name order.
        dest.writeString(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThirdPartyMarket> = Creator()
    }

    class Creator : Parcelable.Creator<ThirdPartyMarket> {
        override fun createFromParcel(parcel: Parcel): ThirdPartyMarket = ThirdPartyMarket(
            id = parcel.readString(),
            name = parcel.readString(),
        )

        override fun newArray(size: Int): Array<ThirdPartyMarket?> = arrayOfNulls(size)
    }
}
