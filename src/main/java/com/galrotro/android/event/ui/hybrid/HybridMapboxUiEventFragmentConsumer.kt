package com.galrotro.android.event.ui.hybrid

import com.galrotro.domain.common.model.event.Event
import io.reactivex.functions.Consumer

/**
 * Event consumer shared by the fragment's subscriptions; classId picks the action. 1 reloads the
 * listings after the expired-event action, 5 and 6 track the listings sheet collapsing and
 * expanding for the event.
 */
internal class HybridMapboxUiEventFragmentConsumer(
    private val owner: HybridMapboxUiEventFragment,
    private val classId: Int,
) : Consumer<Event> {
    override fun accept(event: Event) {
        when (classId) {
            1 -> owner.mapDataController.refreshListings()
            5 -> owner.eventAnalytics.onListingsBottomSheetCollapsed(event)
            else -> owner.eventAnalytics.onListingsBottomSheetExpanded(event)
        }
    }
}
