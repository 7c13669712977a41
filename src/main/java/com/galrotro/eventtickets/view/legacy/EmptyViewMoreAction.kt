/*
 * A shared no-op action: invoking it does nothing and returns Unit.
 */
package com.galrotro.eventtickets.view.legacy

internal object EmptyViewMoreAction : () -> Unit {
    override fun invoke() = Unit
}
