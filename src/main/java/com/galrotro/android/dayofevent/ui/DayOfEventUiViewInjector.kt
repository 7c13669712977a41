/*
 * Declares one inject overload for each of five day-of-event view types; the argument's static
 * type picks which overload runs.
 */
package com.galrotro.android.dayofevent.ui

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.RotatingBarcode

interface DayOfEventUiViewInjector {

    fun inject(ticketMsv: EventTicketMsv)

    fun inject(view: EventTicketsImageBackgroundView)

    fun inject(view: EventTicketsImageBackgroundCustomTicketsView)

    fun inject(view: RotatingBarcode)

    fun inject(view: EventTicketsLargeCardBackgroundView)

    companion object {
        // Holds this interface's canonical Java name, read once when the companion initializes; it
        // is non-null because the interface is named and top-level.
        val COMPONENT_NAME: String = DayOfEventUiViewInjector::class.java.canonicalName
    }
}
