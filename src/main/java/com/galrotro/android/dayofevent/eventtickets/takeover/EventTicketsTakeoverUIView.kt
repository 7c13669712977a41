/*
 * View contract the takeover presenter drives, receiving the pointer whose takeover window
 * contains the current time.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.mvp.view.UIView

internal interface EventTicketsTakeoverUIView : UIView {
    fun startEventTicketsActivity(pointer: MyTicketsBuzzfeedContentEventTicketsPointer)
}
