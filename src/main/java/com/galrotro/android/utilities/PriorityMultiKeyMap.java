/*
 * Stores values under a pair of keys, where a null key serves as a wildcard during lookup. get
 * collects up to three matches in priority order: the exact pair first, then the entry with a null
 * first key, then the entry with a null second key.
 */
package com.galrotro.android.utilities;

import com.galrotro.android.utilities.assertions.Assertions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PriorityMultiKeyMap<K1, K2, V> {

    MultiKeyMap<K1, K2, V> k1and2Map;

    public PriorityMultiKeyMap() {
        k1and2Map = new MultiKeyMap<>();
    }

    public void put(K1 k1, K2 k2, V value) {
        Assertions.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");

        // Inner maps are created on first use of a first key, including null, which HashMap
        // accepts as a key.
        if (!k1and2Map.multiKeyMap.containsKey(k1)) {
            k1and2Map.multiKeyMap.put(k1, new HashMap<K2, V>());
        }
        k1and2Map.multiKeyMap.get(k1).put(k2, value);
    }

    public List<V> get(K1 k1, K2 k2) {
        Assertions.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");
        List<V> values = new ArrayList<>(3);

        Assertions.assertArgumentCondition(k1 == null && k2 == null, "Both keys cannot be null");
        V v = k1and2Map.get(k1, k2);
        if (v != null) {
            values.add(v);
        }
        // Example: with (a,x)=1 and (null,x)=2 stored, get(a,x) returns [1,2]. A stored null value
        // looks the same as a missing entry and is skipped.
        if (k1 != null) {
            v = k1and2Map.get(null, k2);
            if (v != null) {
                values.add(v);
            }
        }
        if (k2 != null) {
            v = k1and2Map.get(k1, null);
            if (v != null) {
                values.add(v);
            }
        }
        return values;
    }
}
