package com.galrotro.android.dayofevent.analytics

import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.eventtickets.view.legacy.analytics.EventTicketsAnalytics

/**
 * The tickets screen's legacy analytics. The component builds it without arguments: it holds no
 * tracker, and the screen's own events go through the fragment's ActionTracker instead.
 */
class AndroidEventTicketAnalytics : EventTicketsAnalytics {
    /**
     * Dismissing the generic-list sheet sends nothing on the tickets screen.
     */
    override fun onGenericListBottomSheetDismiss(contentContext: GenericContentContext) = Unit
}
