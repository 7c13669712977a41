/*
 * Holds a payment card's holder name, expiry, billing address and flags, serialized with
 * kotlinx.serialization and passed between Android components as a Parcelable. The postal code,
 * last four digits and token are stored as ProtectedString wrappers under the JSON keys zip,
 * last_four_digits and token, and are read and written through plain String properties.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Nullable numbers and the card type are written with a presence flag in front of the value.
 */
package com.galrotro.api.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.constraint.ProtectedStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class GalroTroCard(
    public var first_name: String?,
    public var last_name: String?,
    public var expiration_month: Int?,
    public var expiration_year: Int?,

    @Serializable(with = ProtectedStringSerializer::class)
    @SerialName("zip")
    private var _postalCode: ProtectedString? = null,
    public var city: String?,
    public var address1: String?,
    public var address2: String?,
    public var cvv_recache_needed: Boolean,
    @SerialName("state")
    public var stateAbbrev: String?,

    @Serializable(with = ProtectedStringSerializer::class)
    @SerialName("last_four_digits")
    private var _lastFourDigits: ProtectedString? = null,
    public var sandbox: Boolean,

    @Serializable(with = ProtectedStringSerializer::class)
    @SerialName("token")
    private var _token: ProtectedString? = null,

    @SerialName("country")
    public var countryAbbrev: String?,
    public var card_type: PaymentMethodCardType?,
) : Parcelable {

    /**
     * The getter unwraps the stored ProtectedString, and the setter wraps any non-null value, so
     * assigning null clears the postal code.
     */
    public var postalCode: String?
        get() = _postalCode?.value
        set(value) {
            _postalCode = value?.let { ProtectedString(it) }
        }

    public var lastFourDigits: String?
        get() = _lastFourDigits?.value
        set(value) {
            _lastFourDigits = value?.let { ProtectedString(it) }
        }

    public var token: String?
        get() = _token?.value
        set(value) {
            _token = value?.let { ProtectedString(it) }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(first_name)
        dest.writeString(last_name)
        // Parcel has no nullable int, so a 1/0 presence flag comes first. For example, month 7
        // writes 1 and then 7, while null writes only 0.
        expiration_month?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        expiration_year?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        // writeParcelable accepts a null wrapper, so the three protected fields need no manual
        // flag.
        dest.writeParcelable(_postalCode, flags)
        dest.writeString(city)
        dest.writeString(address1)
        dest.writeString(address2)
        // The reader treats any nonzero int as true.
        dest.writeInt(if (cvv_recache_needed) 1 else 0)
        dest.writeString(stateAbbrev)
        dest.writeParcelable(_lastFourDigits, flags)
        dest.writeInt(if (sandbox) 1 else 0)
        dest.writeParcelable(_token, flags)
        dest.writeString(countryAbbrev)
        // The enum is stored by its name, so renaming a constant makes valueOf throw on parcels
        // written under the old name.
        card_type?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
    }

    public companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalroTroCard> {
            override fun newArray(size: Int): Array<GalroTroCard?> = arrayOfNulls(size)

            // Kotlin evaluates these named arguments in the order they are written, so this order
            // is the read order and must match writeToParcel.
            override fun createFromParcel(source: Parcel): GalroTroCard = GalroTroCard(
                first_name = source.readString(),
                last_name = source.readString(),
                expiration_month = if (source.readInt() != 0) source.readInt() else null,
                expiration_year = if (source.readInt() != 0) source.readInt() else null,
                _postalCode = source.readParcelable<ProtectedString>(
                    GalroTroCard::class.java.classLoader,
                ),
                city = source.readString(),
                address1 = source.readString(),
                address2 = source.readString(),
                cvv_recache_needed = source.readInt() != 0,
                stateAbbrev = source.readString(),
                _lastFourDigits = source.readParcelable<ProtectedString>(GalroTroCard::class.java.classLoader),
                sandbox = source.readInt() != 0,
                _token = source.readParcelable<ProtectedString>(GalroTroCard::class.java.classLoader),
                countryAbbrev = source.readString(),
                card_type = if (source.readInt() != 0) {
                    // The !! holds because a flag of 1 is always followed by the name string.
                    PaymentMethodCardType.valueOf(
                        source.readString()!!,
                    )
                } else {
                    null
                },
            )
        }
    }
}
