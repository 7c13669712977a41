/*
 * A shipping address model that Gson and kotlinx both serialize, with a copy constructor and a
 * hand-written Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order and with matching calls. A Parcel has no field names, so any mismatch shifts
 * every later field.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A saved (or new, when [id] is null) shipping address of the user. Fields are public and
 * mutable, as Java callers fill them one by one.
 */
@Serializable
data class ShippingAddress(
    @JvmField @SerialName("id") @SerializedName("id") var id: Long? = null,
    @JvmField @SerialName("first_name") @SerializedName("first_name") var firstName: String? = null,
    @JvmField @SerialName("last_name") @SerializedName("last_name") var lastName: String? = null,
    @JvmField @SerialName("address_1") @SerializedName("address_1") var address1: String? = null,
    @JvmField @SerialName("address_2") @SerializedName("address_2") var address2: String? = null,
    @JvmField @SerialName("city") @SerializedName("city") var city: String? = null,
    @JvmField @SerialName("state") @SerializedName("state") var state: String? = null,
    @JvmField @SerialName("country") @SerializedName("country") var country: String? = null,
    @JvmField @SerialName("postal_code") @SerializedName("postal_code") var postalCode: String? = null,
    @JvmField @SerialName("phone") @SerializedName("phone") var phone: String? = null,
    @JvmField @SerialName("default") @SerializedName("default") var isDefault: Boolean? = null,
) : Parcelable {

    /** Copies every field of [other]. */
    constructor(other: ShippingAddress) : this(
        other.id,
        other.firstName,
        other.lastName,
        other.address1,
        other.address2,
        other.city,
        other.state,
        other.country,
        other.postalCode,
        other.phone,
        other.isDefault,
    )

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * To add a field, write it here and read it in createFromParcel at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Long? can't use writeLong, which has no null. writeValue writes a type tag before the
        // value, so null reads back as null.
        dest.writeValue(id)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(country)
        dest.writeString(postalCode)
        dest.writeString(phone)
        // Boolean? uses writeValue for the same reason: it keeps null apart from false.
        dest.writeValue(isDefault)
    }

    companion object {
        /** Reads the fields in the order writeToParcel writes them. */
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddress> = object : Parcelable.Creator<ShippingAddress> {
            // readValue reads back the tagged boxed values, which the casts turn into Long? and
            // Boolean?; strings read null as written.
            override fun createFromParcel(parcel: Parcel): ShippingAddress = ShippingAddress(
                id = parcel.readValue(Long::class.java.classLoader) as Long?,
                firstName = parcel.readString(),
                lastName = parcel.readString(),
                address1 = parcel.readString(),
                address2 = parcel.readString(),
                city = parcel.readString(),
                state = parcel.readString(),
                country = parcel.readString(),
                postalCode = parcel.readString(),
                phone = parcel.readString(),
                isDefault = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
            )

            // Returns an array of the requested size filled with nulls, as the Creator contract
            // expects.
            override fun newArray(size: Int): Array<ShippingAddress?> = arrayOfNulls(size)
        }
    }
}
