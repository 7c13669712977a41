/*
 * A two-level map keyed by a pair: the outer key selects an inner map. get returns null when
 * either level has no entry.
 */
package com.galrotro.android.utilities;

import java.util.HashMap;
import java.util.Map;

public final class MultiKeyMap<K1, K2, V> {

    Map<K1, Map<K2, V>> multiKeyMap;

    public MultiKeyMap() {
        multiKeyMap = new HashMap<>();
    }

    public V get(K1 k1, K2 k2) {
        Map<K2, V> k2Map = multiKeyMap.get(k1);
        return k2Map != null ? k2Map.get(k2) : null;
    }

}
