/*
 * Supplies a fresh empty collection on each call, chosen by classId: a NoCopyArrayList with
 * initial capacity 10 for 0, and a HashSet for any other value.
 */
package com.galrotro.maps.mapbox

import com.galrotro.maps.util.NoCopyArrayList
import rx.functions.Func0

internal class CollectionFactory(
    private val classId: Int
) : Func0<Any> {

    override fun call(): Any {
        return when (classId) {
            0 -> {
                NoCopyArrayList<Any>(10)
            }
            else -> {
                HashSet<Any>()
            }
        }
    }
}
