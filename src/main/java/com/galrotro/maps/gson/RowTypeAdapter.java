/*
 * Gson deserializer that builds a Row from a JSON object. It starts from a default Row and
 * replaces its center and points with whichever keys are present. Nested values go back through
 * the deserialization context, so Gson's adapters for MapPoint read them. A non-object input
 * yields null.
 */
package com.galrotro.maps.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.galrotro.maps.model.map.MapPoint;
import com.galrotro.maps.model.map.Row;

import java.lang.reflect.Type;
import java.util.List;

public class RowTypeAdapter implements JsonDeserializer<Row> {
    /**
     * Captured once; keeps the generic type so each element deserializes as MapPoint.
     */
    private final Type pointsType = new TypeToken<List<List<MapPoint>>>() { }.getType();

    @Override
    public Row deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            System.err.println("Row is not a json object: " + json);
            return null;
        }

        JsonObject jsonObject = json.getAsJsonObject();
        Row row = new Row();

        JsonElement jsonCenter = jsonObject.get("center");
        // A missing key keeps the default from new Row(). A key holding JSON null is a JsonNull
        // rather than Java null, so it passes this check and Gson reads the value as null.
        if (jsonCenter != null) {
            MapPoint center = context.deserialize(jsonCenter, MapPoint.class);
            // Row is rebuilt with copy rather than mutated, and the current points are carried
            // forward so each step changes only one field.
            row = row.copy(center, row.getPoints());
        }

        JsonElement jsonPoints = jsonObject.get("points");
        if (jsonPoints != null) {
            List<List<MapPoint>> points = context.deserialize(jsonPoints, pointsType);
            row = row.copy(row.getCenter(), points);
        }

        return row;
    }
}
