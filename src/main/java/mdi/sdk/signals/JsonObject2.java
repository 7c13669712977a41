package mdi.sdk.signals;

/**
 * A JSON object value, holding its name-value members.
 * @see JsonValue
 *
 */
public final class JsonObject2 extends JsonValue {
    /**
     * Equality and hash follow the members map, so objects with equal members are equal.
     */
    public final MemberMap members = new MemberMap();

    @Override public final boolean equals(Object o) {
        return o == this
                || o instanceof JsonObject2
                && ((JsonObject2) o).members.equals(members);
    }

    @Override public final int hashCode() {
        return members.hashCode();
    }
}
