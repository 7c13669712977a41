/*
 * Wraps a HashMap so entries can be added through chained put calls. Callers read the result
 * directly from the public mMap field.
 */
package com.galrotro.android.utilities;

import java.util.HashMap;

public final class HashMapBuilder<K, V> {

    public HashMap<K, V> mMap;

    public HashMapBuilder() {
        mMap = new HashMap<K, V>();
    }

    /**
     * Copies the given map's entries into a new backing map, so later puts leave the argument
     * unchanged.
     */
    public static <K, V> HashMapBuilder<K, V> from(final HashMap<K, V> map) {
        HashMapBuilder<K, V> mapBuilder = new HashMapBuilder<K, V>();
        mapBuilder.putAll(map);
        return mapBuilder;
    }

    public static <K, V> HashMapBuilder<K, V> create(K key, V value) {
        HashMapBuilder<K, V> mapBuilder = new HashMapBuilder<K, V>();
        mapBuilder.put(key, value);
        return mapBuilder;
    }

    public HashMapBuilder<K, V> put(K key, V value) {
        mMap.put(key, value);
        return this;
    }

    public void putAll(final HashMap<K, V> map) {
        mMap.putAll(map);
    }

}
