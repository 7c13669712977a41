/*
 * Holds one venue configuration decoded from JSON, with field names mapped by SerialName, and
 * passes it between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order, because the parcel stores no field names.
 * Booleans travel as 1 or 0 ints, and each nullable object field is preceded by a presence flag so
 * that a null can be restored.
 */
package com.galrotro.domain.common.model.venue.config

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VenueConfig(

    @SerialName("default")
    var defaultConfig: Boolean = false,

    @SerialName("map_config")
    var mapConfig: MapConfig? = null,

    var id: Long = 0,

    @SerialName("title")
    var venueName: String? = null,

    @SerialName("seat_selection_enabled")
    val isSeatSelectionEnabled: Boolean = false,

    @SerialName("prescriptive_sections")
    val prescriptiveSections: List<PrescriptiveSection>? = null,

    @SerialName("venue_areas")
    @Serializable(with = VenueAreasResponseOrNullSerializer::class)
    val venueAreas: VenueAreasResponse? = null,
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android parcel runtime
         * looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VenueConfig> = Creator()
    }

    class Creator : Parcelable.Creator<VenueConfig> {

        /**
         * Reads in exactly the write order; for example, sections written as flag 1, count 3 and
         * then three payloads come back here as a list of three.
         */
        override fun createFromParcel(parcel: Parcel) = VenueConfig(
            defaultConfig = parcel.readInt() != 0,
            mapConfig = if (parcel.readInt() == 0) null else parcelableCreator<MapConfig>().createFromParcel(parcel),
            id = parcel.readLong(),
            venueName = parcel.readString(),
            isSeatSelectionEnabled = parcel.readInt() != 0,
            prescriptiveSections = if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                PrescriptiveSection.CREATOR.createFromParcel(parcel)
            },
            venueAreas = if (parcel.readInt() == 0) null else VenueAreasResponse.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<out VenueConfig?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (defaultConfig) 1 else 0)
        if (mapConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mapConfig?.writeToParcel(parcel, flags)
        }
        parcel.writeLong(id)
        // writeString accepts null and readString returns it, so venueName needs no separate
        // presence flag.
        parcel.writeString(venueName)
        parcel.writeInt(if (isSeatSelectionEnabled) 1 else 0)
        if (prescriptiveSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so that the reader knows how many section payloads
            // to consume.
            parcel.writeInt(prescriptiveSections.size)
            prescriptiveSections.forEach { it.writeToParcel(parcel, flags) }
        }
        if (venueAreas == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            venueAreas.writeToParcel(parcel, flags)
        }
    }
}
