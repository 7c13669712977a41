/*
 * Marks the fragment as having scrolled to its focused widget.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class ScrolledToWidgetFlagSetter(private val fragment: EventTicketsFragment) : () -> Unit {
    override fun invoke() {
        fragment.scrolledToWidget = true
    }
}
