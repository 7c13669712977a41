/*
 * An error callback that drops the given Throwable without acting on it.
 */
package com.galrotro.android.dayofevent.widgets.directions

internal object FindRouteIgnoreError : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Unit
}
