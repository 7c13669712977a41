/*
 * Sorts three instances given in exactly the reverse of the expected order, so the test fails
 * unless the comparator moves every one of them.
 */
package com.galrotro.android.contract

import org.junit.Assert.assertEquals
import org.junit.Test

class AppInitializablePriorityComparatorTest {

    @AppInitializablePriority(5)
    private class Five

    @AppInitializablePriority(1)
    private class One

    private class Unannotated

    @Test
    fun `lower priority values come first and unannotated initializers run last`() {
        val sorted = listOf<Any>(Unannotated(), Five(), One())
            .sortedWith(AppInitializablePriorityComparator())

        assertEquals(listOf(One::class, Five::class, Unannotated::class), sorted.map { it::class })
    }
}
