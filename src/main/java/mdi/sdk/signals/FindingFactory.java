package mdi.sdk.signals;

/**
 * Wraps a found name as a JSON value, so it can be compared with the entries already listed.
 */
public abstract class FindingFactory {
    public static JsonValue create(String name) {
        return name == null ? JsonNull2.INSTANCE : new JsonPrimitive(name);
    }
}
