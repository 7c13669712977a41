/*
 * Returns a constant when invoked, chosen by classId: Unit for 0 and null for any other value.
 */
package com.galrotro.maps.mapbox

internal class MapWorkSchedulerAction(private val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                Unit
            }
            else -> {
                null
            }
        }
    }
}
