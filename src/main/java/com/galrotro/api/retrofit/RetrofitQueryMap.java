/*
 * Lets Retrofit send several values under one query key by keeping key/value pairs in a separate
 * set and returning that set from entrySet, which Retrofit iterates when encoding a query map. The
 * inherited HashMap storage is never filled by this class: createFromMap and putAll write only to
 * entries.
 */
package com.galrotro.api.retrofit;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RetrofitQueryMap extends HashMap<String, Object> {

    /**
     * Public and mutable; pairs are deduplicated by CustomEntry equality, so the same key with the
     * same value is kept once.
     */
    public Set<Entry<String, Object>> entries = new HashSet<>();

    private RetrofitQueryMap() {
    }

    public static RetrofitQueryMap createFromMap(Map<String, List<String>> parameters) {
        RetrofitQueryMap retrofitQueryMap = new RetrofitQueryMap();
        // Each list element becomes its own pair: {"tag": ["a", "b"]} gives tag=a and tag=b; an
        // empty list adds nothing for that key, and a null list throws NullPointerException.
        for (Map.Entry<String, List<String>> entry : parameters.entrySet()) {
            String key = entry.getKey();
            for (String value : entry.getValue()) {
                retrofitQueryMap.entries.add(new CustomEntry(key, value));
            }
        }
        return retrofitQueryMap;
    }

    @Override
    public final void putAll(
            Map<? extends String, ? extends Object> map) {
        // Adds pairs instead of replacing by key, so putting tag=a and then tag=b keeps both.
        for (Map.Entry<? extends String, ? extends Object> entry : map.entrySet()) {
            entries.add(new CustomEntry(entry.getKey(), entry.getValue()));
        }
    }

    @Override
    public final Set<Entry<String, Object>> entrySet() {
        return entries;
    }

    @Override
    public final Object get(Object key) {
        // Lookup by key is refused because several pairs may share one key, and the inherited map
        // storage is empty.
        throw new UnsupportedOperationException("RetrofitQueryMap does not support Map#get(String)");
    }

    public static final class CustomEntry implements Map.Entry {

        String key;
        Object value;

        public CustomEntry(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public final Object getKey() {
            return key;
        }

        @Override
        public final Object getValue() {
            return value;
        }

        /**
         * Equality and hashCode are null-aware and use both key and value, so the set keeps pairs
         * with the same key but different values apart.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CustomEntry)) return false;

            CustomEntry that = (CustomEntry) o;

            if (key != null ? !key.equals(that.key) : that.key != null) return false;
            return value != null ? value.equals(that.value) : that.value == null;

        }

        @Override
        public final int hashCode() {
            int result = key != null ? key.hashCode() : 0;
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }

        @Override
        public final Object setValue(Object object) {
            Object oldValue = value;
            value = object;
            return oldValue;
        }
    }
}
