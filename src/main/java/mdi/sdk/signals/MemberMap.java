package mdi.sdk.signals;

import java.util.LinkedHashMap;

/**
 * The members of a JSON object by name, in insertion order.
 */
public final class MemberMap extends LinkedHashMap<String, JsonValue> {}
