/*
 * Per-frame callback that returns false for every frame time.
 */
package com.galrotro.eventtickets.view

internal class MutablePropsStateCollector() {
    suspend operator fun invoke(frameTimeNanos: Long): Boolean {
        return false
    }
}
