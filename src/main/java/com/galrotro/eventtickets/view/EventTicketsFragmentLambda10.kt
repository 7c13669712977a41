/*
 * Runs one of the two-argument callbacks chosen by classId. The fragment is typed as Fragment, so
 * each branch casts it to the subclass it needs and throws ClassCastException on a mismatch. Id 0
 * forwards a transfer action to the listener, ids 1 and 2 render the tickets screen, and any other
 * id renders the send bottom sheet of the send dialog fragment.
 */
package com.galrotro.eventtickets.view

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.eventtickets.view.compose.EventTicketsSendComposables

/**
 * Runs one of the two-argument callbacks of the tickets fragments, selected by [classId].
 */
class EventTicketsFragmentLambda10(
    val fragment: Fragment,
    val classId: Byte
) : (Any?, Any?) -> Any? {
    /**
     * The changed value is ignored; this constructor always selects id 2.
     */
    constructor(fragment: EventTicketsFragment, changed: Int) : this(fragment, 2.toByte())

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return when (classId) {
            // Wrong argument types throw ClassCastException, and a null listener throws
            // NullPointerException.
            0.toByte() -> {
                fragment as EventTicketsFragment
                p1 as ListingTransferData
                p2 as ListingTransferData.Action
                
                fragment._listener!!.onClick(p1, p2)
            }

            1.toByte() -> {
                fragment as EventTicketsFragment
                // Both arguments are ignored in this branch and in id 2.
                fragment.EventTicketsScreen()
            }

            2.toByte() -> {
                fragment as EventTicketsFragment
                fragment.EventTicketsScreen()
            }

            else -> {
                // Needs an EventTicketsSendDialogFragment; the two callbacks handed to the sheet
                // are the same class with ids 7 and 1.
                fragment as EventTicketsSendDialogFragment
                EventTicketsSendComposables.EventTicketsSendBottomSheet(
                    Modifier.navigationBarsPadding(),
                    EventTicketsSendDialogFragmentLambda0(fragment, 7.toByte()),
                    EventTicketsSendDialogFragmentLambda0(fragment, 1.toByte())
                )
            }
        }
    }
}
