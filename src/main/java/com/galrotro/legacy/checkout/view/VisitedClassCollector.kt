/*
 * Appends each class it receives to the shared list, duplicates included.
 */
package com.galrotro.legacy.checkout.view

internal class VisitedClassCollector(
    private val visited: MutableList<Class<*>>
) : (Class<*>) -> Unit {
    override fun invoke(c: Class<*>) {
        visited.add(c)
    }
}
