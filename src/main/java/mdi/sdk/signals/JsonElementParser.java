package mdi.sdk.signals;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

public abstract class JsonElementParser {
    /**
     * Parse the JSON read from the given reader into a parse tree
     *
     * @param jsonReader JSON parser instance
     * @return root of the parse tree of {@link JsonValue}s, or {@link JsonNull2#INSTANCE} for an
     *     empty document
     * @throws JsonSyntaxException if the specified text is not valid JSON
     */
    public static JsonValue parse(JsonReader jsonReader) throws JsonSyntaxException {
        boolean isEmpty = true;
        try {
            // Peeking first tells an empty document, where peek itself hits the end, apart from
            // one that ends midway. isEmpty flips only after peek succeeds.
            jsonReader.peek();
            isEmpty = false;
            return (JsonValue)com.caltenor.mdiJson.internal.bind.TypeAdapters.JSON_VALUE.read(jsonReader);
        } catch (EOFException e) {
            // An empty document yields the null value instead of an exception.
            if (isEmpty) {
                return JsonNull2.INSTANCE;
            }
            // The stream ended prematurely so it is likely a syntax error.
            throw new JsonSyntaxException(e);

        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);

        } catch (IOException e) {
            throw new JsonIoException(e);

        } catch (NumberFormatException e) {
            // A bad number counts as a syntax error, not an I/O failure.
            throw new JsonSyntaxException(e);

        }
    }
}
