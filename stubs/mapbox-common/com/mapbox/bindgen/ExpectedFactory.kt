// Stand-in for Mapbox bindgen (com.mapbox.bindgen), which no registry here serves: only what the app and the maps stand-in call.
package com.mapbox.bindgen

object ExpectedFactory {
    @JvmStatic
    fun <E, V> createValue(value: V): Expected<E, V> = Expected(null, value, true)

    @JvmStatic
    fun <E, V> createError(error: E): Expected<E, V> = Expected(error, null, false)

    @JvmStatic
    fun <E> createNone(): Expected<E, None> = Expected(null, None, true)
}
