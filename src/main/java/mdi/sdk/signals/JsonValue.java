/*
 * Base of the JSON value tree; toString serializes any value through the shared JSON_VALUE adapter
 * into a lenient JsonWriter.
 */
package mdi.sdk.signals;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonValue {

    @Override public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            jsonWriter.setLenient(true);
            com.caltenor.mdiJson.internal.bind.TypeAdapters.JSON_VALUE.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            // Writing into a StringWriter does no real I/O, so an IOException is treated as
            // impossible.
            throw new AssertionError(e);
        }
    }
}
