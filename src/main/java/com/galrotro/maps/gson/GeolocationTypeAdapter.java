/*
 * Gson deserializer that turns a two-element JSON array of latitude then longitude into a MapPoint
 * through MapboxCoordinateHelper.translateFromLatLon. Input that is not an array, or is an array
 * of any other length, deserializes to null instead of failing.
 */
package com.galrotro.maps.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.galrotro.maps.mapbox.MapboxCoordinateHelper;
import com.galrotro.maps.model.map.MapPoint;

import java.lang.reflect.Type;

public class GeolocationTypeAdapter implements JsonDeserializer<MapPoint> {
    @Override
    public MapPoint deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonArray()) {
            System.err.println("Geolocation is not a json array: " + json);
            return null;
        }

        JsonArray array = json.getAsJsonArray();
        if (array == null || array.size() != 2) {
            return null;
        }

        // Order matters: index 0 is read as latitude and index 1 as longitude, so [10.5, 20.25]
        // passes lat 10.5 and lon 20.25. An element that is not numeric makes getAsDouble throw.
        double lat = array.get(0).getAsDouble();
        double lon = array.get(1).getAsDouble();

        return MapboxCoordinateHelper.translateFromLatLon(lat, lon);
    }
}
