/*
 * Gson deserializer that assembles a Section from the optional center, rows and points keys of a
 * JSON object. It starts from a default Section and calls copy once per present key, carrying the
 * other two fields forward from the current value. The keys can therefore appear in any order, and
 * absent ones keep their defaults. A non-object input yields null.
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
import com.galrotro.maps.model.map.Section;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class SectionTypeAdapter implements JsonDeserializer<Section> {
    private final Type pointsType = new TypeToken<List<List<MapPoint>>>() { }.getType();
    /**
     * The captured generic type makes each map value go through whatever deserializer Gson has for
     * Row, such as RowTypeAdapter if it is registered, instead of becoming a generic map.
     */
    private final Type rowsType = new TypeToken<Map<String, Row>>() { }.getType();

    @Override
    public Section deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (!json.isJsonObject()) {
            System.err.println("Section is not a json object: " + json);
            return null;
        }

        JsonObject jsonObject = json.getAsJsonObject();
        Section section = new Section();

        JsonElement jsonCenter = jsonObject.get("center");
        if (jsonCenter != null) {
            MapPoint center = context.deserialize(jsonCenter, MapPoint.class);
            section = section.copy(section.get_rows(), center, section.getPoints());
        }

        JsonElement jsonRows = jsonObject.get("rows");
        if (jsonRows != null) {
            // Rows are keyed by their JSON property names, so {"A": {...}} gives a map with key
            // "A".
            Map<String, Row> rows = context.deserialize(jsonRows, rowsType);
            section = section.copy(rows, section.getCenter(), section.getPoints());
        }

        JsonElement jsonPoints = jsonObject.get("points");
        if (jsonPoints != null) {
            List<List<MapPoint>> points = context.deserialize(jsonPoints, pointsType);
            // Uses the rows and center already set by the earlier steps, so this last copy keeps
            // all three fields.
            section = section.copy(section.get_rows(), section.getCenter(), points);
        }

        return section;
    }
}
