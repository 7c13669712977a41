/*
 * Holds tile map metadata decoded from JSON by kotlinx.serialization, with some properties taking
 * their values from differently named JSON keys such as minzoom, and lets Android pass it between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle fields in the
 * same order. center is preceded by a 0 or 1 presence flag, and sections by its entry count.
 */
package com.galrotro.domain.common.model.maps

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapGeometryResponse(
    val id: String? = null,
    @SerialName("tilejson")
    val tileJsonVersion: String? = null,
    val scheme: String? = null,
    @SerialName("minzoom")
    val minZoom: Int = 0,
    @SerialName("maxzoom")
    val maxZoom: Int = 0,
    @Serializable(with = MapPointSerializer::class)
    val center: MapPoint? = null,
    val tiles: List<String> = emptyList(),
    val sections: Map<String, MapSection> = emptyMap()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(tileJsonVersion)
        dest.writeString(scheme)
        dest.writeInt(minZoom)
        dest.writeInt(maxZoom)
        // The flag tells the reader whether a MapPoint follows, so a null center needs no bytes of
        // its own.
        if (center == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            center.writeToParcel(dest, flags)
        }
        dest.writeStringList(tiles)

        // The count lets the reader know how many key and section pairs to read back.
        dest.writeInt(sections.size)
        for (entry in sections) {
            dest.writeString(entry.key)
            entry.value.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapGeometryResponse> = Creator()
    }

    class Creator : Parcelable.Creator<MapGeometryResponse> {

        override fun createFromParcel(parcel: Parcel): MapGeometryResponse {
            // Named arguments are evaluated in source order, so these reads follow the write order
            // exactly.
            return MapGeometryResponse(
                id = parcel.readString(),
                tileJsonVersion = parcel.readString(),
                scheme = parcel.readString(),
                minZoom = parcel.readInt(),
                maxZoom = parcel.readInt(),
                center = if (parcel.readInt() == 0) null else MapPoint.CREATOR.createFromParcel(parcel),
                tiles = parcel.createStringArrayList()!!,
                sections = List(
                    size = parcel.readInt(),
                    init = { parcel.readString()!! to MapSection.CREATOR.createFromParcel(parcel) }
                ).toMap()
            )
        }

        override fun newArray(size: Int): Array<MapGeometryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
