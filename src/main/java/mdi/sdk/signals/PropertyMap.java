package mdi.sdk.signals;

import java.util.LinkedHashMap;

/**
 * System property names mapped to the text their value must contain, or to null when any value
 * counts. Entries keep their insertion order.
 */
public final class PropertyMap extends LinkedHashMap<String, String> {}
