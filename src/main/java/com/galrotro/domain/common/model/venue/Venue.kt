/*
 * Venue holds venue data that kotlinx.serialization decodes from snake_case JSON keys, and that
 * Android passes between components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the fields in exactly the same order. Each nullable nested object or list is
 * preceded by an int flag, 1 for present and 0 for null, and each list also carries its size.
 * VenueStats follows the same Parcelable pattern for a single count. isOntarioVenue checks state
 * and country against fixed code sets, ignoring case.
 */
package com.galrotro.domain.common.model.venue

import android.os.Parcel
import android.os.Parcelable
import com.galrotro.domain.common.model.Image
import com.galrotro.domain.common.model.ImageSerializer
import com.galrotro.domain.common.model.LatLonLocation
import com.galrotro.domain.common.model.Link
import com.galrotro.domain.common.model.pass.Pass
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each JSON key as optional and
 * fills in the default when it is absent.
 */
@Serializable
data class Venue(
    var id: Long = 0,
    var city: String? = null,
    var country: String? = null,
    var name: String = "",

    @SerialName(value = "extended_address")
    var extendedAddress: String? = null,
    var url: String = "",
    var state: String? = null,

    @SerialName(value = "marquee_city")
    var marqueeCity: String? = null,
    var links: List<Link>? = ArrayList(),
    var score: Float = 0f,

    @SerialName(value = "postal_code")
    var postalCode: String? = null,
    var location: LatLonLocation? = null,
    var address: String? = null,

    @SerialName(value = "display_location")
    var displayLocation: String? = null,

    @SerialName(value = "image")
    @Serializable(with = ImageSerializer::class)
    var images: Image? = null,
    var stats: VenueStats? = VenueStats(),


    @SerialName(value = "passes")
    val passes: List<Pass>? = emptyList(),

    ) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
        /**
         * Entries are uppercase, both abbreviation and full name, because isOntarioVenue
         * uppercases the value before looking it up.
         */
        val ONTARIO_STATE_CODES = setOf("ON", "ONTARIO")
        val CANADA_COUNTRY_CODES = setOf("CA", "CANADA")
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Any field added, removed or reordered here must change the same way in
        // Creator.createFromParcel, or every later read gets the wrong bytes.
        with(dest) {
            writeLong(id)
            writeString(city)
            writeString(country)
            writeString(name)
            writeString(extendedAddress)
            writeString(url)
            writeString(state)
            writeString(marqueeCity)
            // For two links this writes 1, then 2, then each link. A null list writes only 0,
            // while an empty list writes 1 and 0, so null and empty stay distinct after reading.
            links?.also {
                writeInt(1)
                writeInt(it.size)
                it.forEach { link -> link.writeToParcel(dest, flags) }
            } ?: writeInt(0)
            writeFloat(score)
            writeString(postalCode)
            location?.also {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            writeString(address)
            writeString(displayLocation)
            images?.also {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            stats?.also {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
            passes?.also {
                writeInt(1)
                writeInt(it.size)
                it.forEach { pass -> pass.writeToParcel(dest, flags) }
            } ?: writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<Venue> {
        /**
         * Reads mirror writeToParcel step by step. The !! on name and url holds for parcels
         * written by writeToParcel, because those properties are non-null.
         */
        @Suppress("ComplexMethod")
        override fun createFromParcel(parcel: Parcel) = Venue(
            id = parcel.readLong(),
            city = parcel.readString(),
            country = parcel.readString(),
            name = parcel.readString()!!,
            extendedAddress = parcel.readString(),
            url = parcel.readString()!!,
            state = parcel.readString(),
            marqueeCity = parcel.readString(),
            links = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                // List(size) runs this lambda once per index, consuming one link after another
                // from the parcel.
                Link.CREATOR.createFromParcel(parcel)
            },
            score = parcel.readFloat(),
            postalCode = parcel.readString(),
            location = if (parcel.readInt() == 0) null else LatLonLocation.CREATOR.createFromParcel(parcel),
            address = parcel.readString(),
            displayLocation = parcel.readString(),
            images = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
            stats = if (parcel.readInt() == 0) null else VenueStats.CREATOR.createFromParcel(parcel),
            passes = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                Pass.CREATOR.createFromParcel(parcel)
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<Venue?>(size)
    }

    @Serializable
    data class VenueStats(
        @SerialName(value = "event_count")
        var eventCount: Int = 0
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The whole VenueStats parcel is this one int, read back by the positional constructor
            // argument.
            parcel.writeInt(eventCount)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<VenueStats> {
            override fun createFromParcel(parcel: Parcel) = VenueStats(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<VenueStats>(size)
        }
    }

    /**
     * For state "on" and country "Canada", the uppercased values "ON" and "CANADA" both match, so
     * the result is true. A null state or country never matches and gives false. Locale.ROOT keeps
     * case mapping independent of the device locale.
     */
    fun isOntarioVenue(): Boolean {
        return ONTARIO_STATE_CODES.contains(state?.uppercase(Locale.ROOT)) &&
            CANADA_COUNTRY_CODES.contains(country?.uppercase(Locale.ROOT))
    }
}
