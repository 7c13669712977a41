/*
 * Singleton JSON null value; every JsonNull2 compares equal to every other and hashes to the
 * class's hash code.
 */
package mdi.sdk.signals;

public final class JsonNull2 extends JsonValue {
    public static final JsonNull2 INSTANCE = new JsonNull2();

    @Override public final boolean equals(Object o) {
        return this == o || o instanceof JsonNull2;
    }

    @Override public final int hashCode() {
        return JsonNull2.class.hashCode();
    }
}
