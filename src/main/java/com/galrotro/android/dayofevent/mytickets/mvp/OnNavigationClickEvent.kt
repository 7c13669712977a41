/*
 * Pairs a clicked feed view of any type parameter with a custom-ticket flag.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedView

data class OnNavigationClickEvent(
    val contentPointer: MyTicketsBuzzfeedView<*>,
    val isCustomTicket: Boolean
)
