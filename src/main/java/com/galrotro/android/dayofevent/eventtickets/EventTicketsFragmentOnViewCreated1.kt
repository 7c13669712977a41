/*
 * Exposes the fragment's slantItemIndex through a no-argument function, read again on each call.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class EventTicketsFragmentOnViewCreated1(private val fragment: EventTicketsFragment) : Function0<Any?> {
    override operator fun invoke() = fragment.slantItemIndex
}
