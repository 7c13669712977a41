/*
 * Acts as a (File) -> Boolean test that passes a file only when its whole name, extension
 * included, is in the given set.
 */
package com.galrotro.android.dayofevent.repository

import java.io.File

internal class DayOfEventCachePurgerLambda(private val events: Set<String>) : (File) -> Boolean {

    override fun invoke(file: File): Boolean {
        return events.contains(file.name)
    }
}
