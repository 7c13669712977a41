/*
 * JSON array value backed by a mutable element list. Equality and hash code follow the list's own,
 * and iteration walks that same list, so removing through the iterator edits the array.
 */
package mdi.sdk.signals;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray2 extends JsonValue implements Iterable<JsonValue> {
    public final ArrayList<JsonValue> elements = new ArrayList<JsonValue>();

    @Override public final boolean equals(Object o) {
        return o == this
                || o instanceof JsonArray2
                && ((JsonArray2) o).elements.equals(elements);
    }

    @Override public final int hashCode() {
        return elements.hashCode();
    }

    @Override public final Iterator<JsonValue> iterator() {
        return elements.iterator();
    }
}
