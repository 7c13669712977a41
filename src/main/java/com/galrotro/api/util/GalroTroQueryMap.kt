package com.galrotro.api.util

/**
 * Provides a [Map] that represents parameters as single key/value pairs to be used in requests
 *
 * In the case that the query has more than one value for a key, then instead we will create one entry per value
 */
class GalroTroQueryMap : HashMap<String, Any>() {
    /**
     * A hash set, so an identical key/value pair added twice is kept once. For {"a": [1, 1, 2]}
     * this gives two entries. Iteration order is not the order values were added.
     */
    private val customEntries: MutableSet<MutableMap.MutableEntry<String, Any>> = hashSetOf()

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun get(key: String): Any? {
        TODO("RetrofitQueryMap does not support Map#get(String)")
    }

    override fun getOrDefault(key: String, defaultValue: Any): Any {
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * Adds every entry of [from] as a single key/value entry of this query map.
     */
    override fun putAll(from: Map<out String, Any>) {
        // Each value is stored as it is, even a collection, so it becomes exactly one entry for
        // its key.
        from.entries.forEach {
            val customEntry = CustomEntry(
                key = it.key,
                currentValue = it.value
            )

            customEntries.add(customEntry)
        }
    }

    /**
     * In order to support multiple parameters for the given [String], one entry is added per value
     */
    @Suppress("unused")
    fun putAllObjects(map: Map<String, List<Any>>) {
        map.entries.forEach { e ->
            e.value.forEach { v ->
                val customEntry = CustomEntry(
                    key = e.key,
                    currentValue = v
                )

                customEntries.add(customEntry)
            }
        }
    }

    /**
     * Iterating the map sees only these entries. One key can appear several times here, which a
     * plain HashMap entry set never allows.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = customEntries

    override fun remove(key: String, value: Any): Boolean {
        return super.remove(key, value)
    }

    override fun remove(key: String): Any? {
        return super.remove(key)
    }


    /**
     * Used to hold values in a [GalroTroQueryMap]
     *
     * @property key The key in a given [Map.MutableEntry]. This can be thought of as the Parameter
     * @property currentValue The current value, e.g. the mutable entry's value.
     * This is seen as "current" because we may emit multiple entries for a given key/parameter
     */
    private class CustomEntry(
        override val key: String,
        private var currentValue: Any
    ) : MutableMap.MutableEntry<String, Any> {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only another CustomEntry can be equal. A standard Map.Entry with the same key and
            // value is not.
            if (other !is CustomEntry) return false

            if (key != other.key) return false
            if (currentValue != other.currentValue) return false

            return true
        }

        override val value: Any
            get() = currentValue

        override fun hashCode(): Int {
            var result = key.hashCode()
            // Key and value are both hashed, so entries that share a key but differ in value stay
            // distinct in the set.
            result = 31 * result + currentValue.hashCode()
            return result
        }

        override fun setValue(newValue: Any): Any {
            val oldValue = currentValue
            currentValue = newValue
            return oldValue
        }
    }


    companion object {

        /**
         * Builds a query map from a regular schema of map from `String, List<String>`
         *  that defines the source of the query parameters.
         *
         * This will map it to the underlying [GalroTroQueryMap] so that it can be used as a query map for requests
         *
         * @param source The source query map
         */
        fun createFromMap(
            source: Map<String, List<String>>
        ): GalroTroQueryMap {
            val queryMap = GalroTroQueryMap()
            // A key whose list is empty adds no entry.
            source.forEach { (key, values) ->
                values.forEach { value ->
                    val entry = CustomEntry(
                        key = key,
                        currentValue = value
                    )

                    queryMap.customEntries.add(entry)
                }
            }

            return queryMap
        }
    }
}
