/*
 * Holds a latitude/longitude pair, carries it across Android Parcels as two doubles, and converts
 * coordinates on a 0..1000 map grid into degrees through fromLatLng. Parcel writes and reads both
 * go latitude first, so writeToParcel and Creator must stay in the same order. The Parcel path
 * keeps the values as they are, while fromLatLng projects and clamps them. Kotlin serialization
 * goes through MapPointSerializer, which decodes by way of fromLatLng.
 */
package com.galrotro.domain.common.model.maps

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.pow

/**
 * A simple object representing a location on a 2D map using latitude and longitude.
 */
@Suppress("MagicNumber", "TooManyFunctions", "UnnecessaryParentheses")
@Serializable(with = MapPointSerializer::class)
data class MapPoint(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes latitude, then longitude; createFromParcel reads them back in that order, so changing
     * only one side swaps the two fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    class Creator : Parcelable.Creator<MapPoint> {
        /**
         * Builds the point straight from the stored doubles without calling fromLatLng, so a
         * parceled point comes back unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = MapPoint(
            parcel.readDouble(),
            parcel.readDouble()
        )

        override fun newArray(size: Int): Array<MapPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        private const val INITIAL_Z = 3.0

        private const val MAP_MIN_LATITUDE = -90.0
        private const val MAP_MAX_LATITUDE = 90.0
        private const val MAP_MIN_LONGITUDE = -180.0
        private const val MAP_MAX_LONGITUDE = 180.0

        private const val PLANET_WIDTH = 40007501.669578488
        private const val PLANET_HEIGHT = 40007501.669578488
        private const val WORLD_SIZE = 1000.0

        private const val PLANET_ORIGIN_X = -20003750.834789244
        private const val PLANET_ORIGIN_Y = 20003750.834789244

        /**
         * 2^3 = 8, so the whole 0..1000 grid spans 180/8 = 22.5 degrees on each side of zero.
         */
        private val MAP_SCALE_FACTOR = 2.0.pow(INITIAL_Z)

        // Mercator projection equations
        fun fromLatLng(lat: Double, lon: Double): MapPoint {
            // Worked example: an input of 500 gives 40007501.67*0.5 - 20003750.83 = 0, so 0
            // degrees, while an input of 0 gives -1 * 180 / 8 = -22.5.
            var longitude: Double = ((PLANET_WIDTH * lat / WORLD_SIZE) + PLANET_ORIGIN_X) / PLANET_ORIGIN_Y * MAP_MAX_LONGITUDE / MAP_SCALE_FACTOR
            // Inverse Mercator: a second argument of 500 makes the exponent 0, and 2*atan(exp(0))
            // - π/2 = 0, so the latitude is 0.
            var latitude: Double = (2 * atan(
                exp(
                    (PLANET_ORIGIN_Y - (PLANET_HEIGHT * lon / WORLD_SIZE)) / PLANET_ORIGIN_Y
                        * MAP_MAX_LONGITUDE / MAP_SCALE_FACTOR * Math.PI / 180.0
                )
            ) - (Math.PI / 2)) * (180.0 / Math.PI)

            //coerce to range
            latitude = if (MAP_MIN_LATITUDE < latitude) latitude else MAP_MIN_LATITUDE
            latitude = if (latitude > MAP_MAX_LATITUDE) MAP_MAX_LATITUDE else latitude

            longitude = if (MAP_MIN_LATITUDE < longitude) longitude else MAP_MIN_LATITUDE
            longitude = if (longitude > MAP_MAX_LATITUDE) MAP_MAX_LATITUDE else longitude

            return MapPoint(latitude, longitude)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MapPoint> = Creator()
    }
}
