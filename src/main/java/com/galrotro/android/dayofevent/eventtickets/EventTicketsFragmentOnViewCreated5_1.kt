/*
 * No-argument callback that asks the fragment's presenter to reload.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class EventTicketsFragmentOnViewCreated5_1(private val fragment: EventTicketsFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.presenter.reload()
    }
}
