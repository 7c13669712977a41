/*
 * Callback that records, through the fragment's persistence, that the account-linking bottom sheet
 * was dismissed.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class EventTicketsFragmentOnViewCreated8_2(private val fragment: EventTicketsFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.mlbAccountLinkingPersistence.setHasDismissedMlbAccountLinkingBottomSheet()
    }
}
