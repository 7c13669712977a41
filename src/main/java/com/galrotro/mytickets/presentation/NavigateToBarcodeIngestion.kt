/*
 * Asks the day-of-event requester to open the barcode ingestion activity screen.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.android.dayofevent.ui.DayOfEventScreen

internal suspend fun MyTicketsEffects.navigateToBarcodeIngestion() {
    dayOfEventNavigationRequester.navigate(
        DayOfEventScreen.Activity.BarcodeIngestion,
    )
}
