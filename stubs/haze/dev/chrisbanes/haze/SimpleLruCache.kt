// Stand-in for Haze (dev.chrisbanes.haze), which no registry here serves: only what the app calls.
package dev.chrisbanes.haze

/** A map of at most [maxSize] entries that drops the least recently used one when full. */
internal class SimpleLruCache<K, V>(private val maxSize: Int) {
    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
    }

    operator fun get(key: K): V? = map[key]

    operator fun set(key: K, value: V) {
        map[key] = value
    }

    fun getOrPut(key: K, create: () -> V): V = map[key] ?: create().also { map[key] = it }

    fun clear() = map.clear()
}
