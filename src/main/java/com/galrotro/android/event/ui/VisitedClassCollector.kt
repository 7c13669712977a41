/*
 * Adds each class it is invoked with to the given list, keeping call order and duplicates.
 */
package com.galrotro.android.event.ui

class VisitedClassCollector(
    private val visited: ArrayList<Class<*>>
) : Function1<Class<*>, Unit> {
    override fun invoke(type: Class<*>) {
        visited.add(type)
    }
}
