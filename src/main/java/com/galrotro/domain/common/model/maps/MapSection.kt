/*
 * MapSection is a venue section with rows keyed by string, an optional center point and nested
 * lists of points, readable through kotlinx.serialization and Android Parcel. The "rows" value may
 * arrive as null; rows exposes it as an empty map, while _rows keeps the null. writeToParcel and
 * createFromParcel must stay in lockstep: rows flag, size and key/row pairs, then center flag and
 * point, then outer count and each inner list's count and points.
 */
package com.galrotro.domain.common.model.maps

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class MapSection(
    @SerialName("rows")
    private val _rows: Map<String, MapRow>? = emptyMap(),
    @Serializable(with = MapPointSerializer::class)
    override val center: MapPoint? = null,
    override val points: List<List<@Serializable(with = MapPointSerializer::class) MapPoint>> = emptyList(),
) : VenueGeometry(), Parcelable {
    /**
     * Derived from _rows at construction and left out of serialization, so only "rows" is written.
     */
    @Transient
    public val rows: Map<String, MapRow> = _rows ?: emptyMap()

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapSection> = object : Parcelable.Creator<MapSection> {
            override fun createFromParcel(parcel: Parcel): MapSection {
                // A 0 flag means the map was null; any other value means a size and that many
                // key/row pairs follow.
                val rows = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        buildMap<String, MapRow>(size) {
                            repeat(size) {
                                // Keys are written from a non-null map, so they read back non-null
                                val k = parcel.readString()!!
                                val v = MapRow.CREATOR.createFromParcel(parcel)
                                put(k, v)
                            }
                        }
                    }
                }
                val center = when (parcel.readInt()) {
                    0 -> null
                    else -> MapPoint.CREATOR.createFromParcel(parcel)
                }
                // Each inner count is read just before its points, so [[a,b],[c]] read back as 2,
                // 2, a, b, 1, c.
                val points = List(parcel.readInt()) {
                    List(parcel.readInt()) {
                        MapPoint.CREATOR.createFromParcel(parcel)
                    }
                }
                return MapSection(rows, center, points)
            }

            override fun newArray(size: Int): Array<MapSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Branches on _rows rather than rows so a null map stays distinct from an empty one.
        when (_rows) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(_rows.size)
                for ((key, value) in _rows) {
                    dest.writeString(key)
                    value.writeToParcel(dest, flags)
                }
            }
        }
        when (center) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                center.writeToParcel(dest, flags)
            }
        }
        // Points is non-null, so no presence flag comes before the counts.
        dest.writeInt(points.size)
        for (list in points) {
            dest.writeInt(list.size)
            for (point in list) {
                point.writeToParcel(dest, flags)
            }
        }
    }
}
