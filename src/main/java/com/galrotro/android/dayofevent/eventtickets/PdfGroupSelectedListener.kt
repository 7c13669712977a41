/*
 * Opens the PDF for a selected ticket group. The cast assumes the fragment's presenter is an
 * EventTicketsPresenterImpl, the type on which openPdf is called.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.eventtickets.view.legacy.mvp.EventTicketsPresenterImpl
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.domain.common.model.tickets.EventTicketGroup

internal class PdfGroupSelectedListener(private val fragment: EventTicketsFragment) : (EventTicketGroup) -> Unit {
    override fun invoke(it: EventTicketGroup) {
        (fragment.presenter as EventTicketsPresenterImpl).openPdf(it)
    }
}
