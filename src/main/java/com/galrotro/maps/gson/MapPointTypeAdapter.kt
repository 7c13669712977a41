/*
 * Reads a map point stored as a JSON array of two numbers, latitude then longitude, and builds the
 * MapPoint through MapViewUtils. Any other token is printed, skipped and returned as null. Writing
 * is not supported.
 */
package com.galrotro.maps.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.util.MapViewUtils

object MapPointTypeAdapter : TypeAdapter<MapPoint>() {
    override fun read(jsonReader: JsonReader): MapPoint? {
        val nextToken = jsonReader.peek()

        var mapPoint: MapPoint? = null

        when (nextToken) {
            JsonToken.BEGIN_ARRAY -> {
                jsonReader.beginArray()

                val lat = jsonReader.nextDouble()
                val lon = jsonReader.nextDouble()

                mapPoint = MapViewUtils.mapPointFromLatLon(lat, lon)

                jsonReader.endArray()
            }

            else -> {
                "Point JSON field is not a JSON array, was: $nextToken".also { println(it) }
                // Skipping consumes the unexpected value so the reader stays positioned at the
                // next field of the enclosing object.
                jsonReader.skipValue()
            }
        }

        return mapPoint
    }

    override fun write(out: JsonWriter, value: MapPoint) {
        throw UnsupportedOperationException()
    }
}
