/*
 * Creates an empty HashMap whose initial capacity equals the size of the list in the pair's second
 * element.
 */
package com.galrotro.maps.mapbox

import rx.functions.Func0

internal class PresizedHashMapFactory(
    private val pair: Pair<*, *>
) : Func0<Any> {

    override fun call(): Any {
        val list = pair.second as List<*>
        return HashMap<Any, Any>(list.size)
    }
}
