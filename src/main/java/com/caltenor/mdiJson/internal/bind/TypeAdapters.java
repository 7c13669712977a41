/*
 * Converts between Gson's streaming JsonReader and JsonWriter and the SDK's JsonValue tree. read
 * dispatches on the next token and calls itself for each array element and object member, building
 * the tree depth first. write walks a tree the same way, choosing the writer call by node type.
 */
package com.caltenor.mdiJson.internal.bind;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

import mdi.sdk.signals.JsonArray2;
import mdi.sdk.signals.JsonNull2;
import mdi.sdk.signals.JsonObject2;
import mdi.sdk.signals.JsonPrimitive;
import mdi.sdk.signals.JsonValue;

/**
 * Adapters for the SDK's own JSON tree.
 */
public final class TypeAdapters {
    private TypeAdapters() {}

    /**
     * Reads any JSON value into a JsonValue tree and writes one back. Numbers are kept as read,
     * so "1.50" is written again as 1.50; a null tree node is written as JSON null.
     */
    public static final TypeAdapter<JsonValue> JSON_VALUE = new TypeAdapter<JsonValue>() {
        @Override
        public JsonValue read(JsonReader in) throws IOException {
            // peek does not consume the token, so each branch reads it itself.
            JsonToken token = in.peek();
            switch (token) {
                case STRING:
                    return new JsonPrimitive(in.nextString());
                case NUMBER:
                    // LazilyParsedNumber only parses when a numeric accessor is called. So
                    // 12345678901234567890 keeps all its digits, where a double would round it.
                    return new JsonPrimitive(new LazilyParsedNumber(in.nextString()));
                case BOOLEAN:
                    return new JsonPrimitive(in.nextBoolean());
                case NULL:
                    in.nextNull();
                    return JsonNull2.INSTANCE;
                case BEGIN_ARRAY:
                    JsonArray2 array = new JsonArray2();
                    in.beginArray();
                    while (in.hasNext()) {
                        array.elements.add(read(in));
                    }
                    in.endArray();
                    return array;
                case BEGIN_OBJECT:
                    JsonObject2 object = new JsonObject2();
                    in.beginObject();
                    while (in.hasNext()) {
                        // Members go in with put, so when a name repeats, the last value replaces
                        // the earlier one.
                        object.members.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return object;
                default:
                    // This branch is reached only when read is called where no value starts, such
                    // as at an end token or a name.
                    throw new IllegalArgumentException("Unexpected token " + token);
            }
        }

        @Override
        public void write(JsonWriter out, JsonValue value) throws IOException {
            // A Java null and JsonNull2 both write JSON null, so null elements survive a round
            // trip.
            if (value == null || value instanceof JsonNull2) {
                out.nullValue();
            } else if (value instanceof JsonPrimitive) {
                Object primitive = ((JsonPrimitive) value).value;
                if (primitive instanceof Number) {
                    out.value((Number) primitive);
                } else if (primitive instanceof Boolean) {
                    out.value((Boolean) primitive);
                } else {
                    // Anything else, strings included, is written as its String.valueOf text. A
                    // null primitive value therefore becomes the string "null".
                    out.value(String.valueOf(primitive));
                }
            } else if (value instanceof JsonArray2) {
                out.beginArray();
                for (JsonValue element : (JsonArray2) value) {
                    write(out, element);
                }
                out.endArray();
            } else if (value instanceof JsonObject2) {
                out.beginObject();
                for (Map.Entry<String, JsonValue> member : ((JsonObject2) value).members.entrySet()) {
                    out.name(member.getKey());
                    write(out, member.getValue());
                }
                out.endObject();
            } else {
                // A JsonValue subtype outside these four can't be written.
                throw new IllegalArgumentException("Couldn't write " + value.getClass());
            }
        }
    };
}
