package mdi.sdk.signals;

/**
 * A JSON string, number or boolean. Equal when the held values are equal.
 */
public final class JsonPrimitive extends JsonValue {
    public final Object value;

    public JsonPrimitive(String value) {
        this.value = value;
    }

    public JsonPrimitive(Number value) {
        this.value = value;
    }

    public JsonPrimitive(Boolean value) {
        this.value = value;
    }

    @Override public final boolean equals(Object o) {
        return o == this || o instanceof JsonPrimitive && value.equals(((JsonPrimitive) o).value);
    }

    @Override public final int hashCode() {
        return value.hashCode();
    }
}
