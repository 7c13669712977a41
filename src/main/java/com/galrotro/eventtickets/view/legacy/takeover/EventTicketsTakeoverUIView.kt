package com.galrotro.eventtickets.view.legacy.takeover

import com.galrotro.android.mvp.view.UIView
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer

/**
 * Adds to UIView only the takeover hand-off.
 */
interface EventTicketsTakeoverUIView : UIView {
    /**
     * Receives the pointer whose takeover window contained the time of the check. A view that
     * opens no takeover screen leaves this as it is.
     */
    fun startEventTicketsActivity(pointer: MyTicketsBuzzfeedContentEventTicketsPointer) {}
}
