/*
 * Holds one row of map geometry: a position, an optional center and nested lists of points, read
 * by kotlinx serialization from a "points" key and sent between Android components as a
 * Parcelable. writeToParcel and Creator handle fields in the same order, with a 0/1 flag before
 * each nullable value.
 */
package com.galrotro.domain.common.model.maps

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapRow(
    var position: Int = 0,
    override val center: MapPoint? = null,
    @SerialName("points") private val _points: List<List<MapPoint>>? = null
) : VenueGeometry(), Parcelable {

    /**
     * A null list reads here as empty, while _points keeps the null so parceling preserves it.
     */
    override val points: List<List<MapPoint>> by lazy { _points ?: emptyList() }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(if (center == null) 0 else 1)
        center?.writeToParcel(dest, flags)
        _points.also {
            dest.writeInt(if (it == null) 0 else 1)
            if (it != null) {
                // For example, [[a,b],[c]] writes 1, 2, 2, a, b, 1, c.
                dest.writeInt(it.size)
                it.forEach { points ->
                    dest.writeInt(points.size)
                    points.forEach { point -> point.writeToParcel(dest, flags) }
                }
            }
        }
    }

    class Creator : Parcelable.Creator<MapRow> {
        /**
         * Named arguments are evaluated in written order, so these reads follow writeToParcel's
         * sequence.
         */
        override fun createFromParcel(parcel: Parcel): MapRow = MapRow(
            position = parcel.readInt(),
            center = if (parcel.readInt() == 0) null else MapPoint.CREATOR.createFromParcel(parcel),
            _points = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<List<MapPoint>>(size).apply {
                    repeat(size) {
                        val innerSize = parcel.readInt()
                        add(ArrayList<MapPoint>(innerSize).apply {
                            repeat(innerSize) {
                                add(MapPoint.CREATOR.createFromParcel(parcel))
                            }
                        })
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<MapRow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapRow> = Creator()
    }
}
