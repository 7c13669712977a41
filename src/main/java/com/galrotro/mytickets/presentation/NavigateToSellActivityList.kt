/*
 * Asks the day-of-event requester to open the Compose sell activity list screen.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.android.dayofevent.ui.DayOfEventScreen

internal suspend fun MyTicketsEffects.navigateToSellActivityList() {
    dayOfEventNavigationRequester.navigate(
        DayOfEventScreen.Compose.SellActivityList
    )
}
