/*
 * Appends every class it is invoked with to the shared visited list, including repeats.
 */
package com.galrotro.android.event.ui.hybrid

class HybridMapboxUiEventFragmentClassCollector constructor(
    @JvmSuppressWildcards private val visited: MutableList<Class<*>>
) : Function1<Class<*>, Unit> {
    override fun invoke(type: Class<*>) {
        visited.add(type)
    }
}
