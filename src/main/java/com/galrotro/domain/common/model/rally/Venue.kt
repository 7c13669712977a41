/*
 * Holds a venue's name, coordinates, optional address lines and optional structured address, and
 * can be serialized and passed through an Android Parcel. Writing to a Parcel and reading back
 * with the Creator go field by field in the same fixed order. The nested Address follows the same
 * rule, so any change to one side must be mirrored on the other.
 */
package com.galrotro.domain.common.model.rally

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.LatLonLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Venue(
    val name: String?,
    val coordinates: LatLonLocation,
    @SerialName("address_lines") val addressLines: List<String?>? = null,
    val address: Address? = null,
) : Parcelable {

    @Serializable
    data class Address(
        val city: String?,
        val state: String?,
        val street: String?,
        val country: String?,
        @SerialName("postal_code")
        val postalCode: String?,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(
            parcel: Parcel, flags: Int
        ) = parcel.run {
            // The five strings are read back by position in createFromParcel, so this order must
            // match the constructor's parameter order.
            writeString(city)
            writeString(state)
            writeString(street)
            writeString(country)
            writeString(postalCode)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Address> = Creator()
        }

        class Creator : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel) = Address(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(name)
        // The coordinates write their own fields here, and LatLonLocation.CREATOR reads them back
        // at the same point.
        coordinates.writeToParcel(parcel, flags)
        writeStringList(addressLines)
        // Address cannot write a null itself, so a leading 0 or 1 marks absent or present, and
        // readInt() == 0 yields null when reading.
        if (address == null) {
            writeInt(0)
        } else {
            writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Venue> = Creator()
    }

    class Creator : Parcelable.Creator<Venue> {
        override fun createFromParcel(parcel: Parcel): Venue = Venue(
            parcel.readString(),
            LatLonLocation.CREATOR.createFromParcel(parcel),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null
            else Address.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<Venue?> = arrayOfNulls(size)
    }
}
