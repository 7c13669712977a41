/*
 * Supplies Gson with an adapter for Zone only. Reading parses a JSON array of arrays of map points
 * as List<List<MapPoint>> and wraps the result in a Zone. Writing hands the Zone to the adapter
 * Gson would otherwise use. Passing this factory to getDelegateAdapter skips it, so neither
 * direction recurses back into ZoneTypeAdapter.
 */
package com.galrotro.maps.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.galrotro.maps.model.map.MapPoint
import com.galrotro.maps.model.map.Zone

object ZoneTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return if (type.rawType == Zone::class.java) {
            ZoneTypeAdapter(
                gson = gson,
                parentFactory = this,
                type = type as TypeToken<Zone>
            ).nullSafe() as TypeAdapter<T>
        } else {
            // Returning null tells Gson to ask the next factory for every type other than Zone.
            null
        }
    }

    class ZoneTypeAdapter(
        private val gson: Gson,
        private val parentFactory: TypeAdapterFactory,
        private val type: TypeToken<Zone>
    ) : TypeAdapter<Zone>() {

        @Suppress("UNCHECKED_CAST")
        override fun read(`in`: JsonReader): Zone {
            // The nested type token is rebuilt on each read, and the inner MapPoint elements
            // resolve to whatever adapter this Gson has registered for MapPoint.
            val listOfListOfMapPointType = TypeToken.getParameterized(
                List::class.java,
                TypeToken.getParameterized(
                    List::class.java,
                    MapPoint::class.java
                ).type
            )

            val listOfMapPoints = gson.getDelegateAdapter(
                parentFactory,
                listOfListOfMapPointType
            ).read(`in`) as List<List<MapPoint>>

            return Zone(listOfMapPoints)
        }

        override fun write(out: JsonWriter, value: Zone) {
            gson.getDelegateAdapter(parentFactory, type).write(out, value)
        }
    }
}
