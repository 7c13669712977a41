/*
 * A completion callback that does nothing, for callers ignoring completion.
 */
package com.galrotro.android.dayofevent.widgets.directions

internal object FindRouteIgnoreComplete : () -> Unit {
    override fun invoke() = Unit
}
