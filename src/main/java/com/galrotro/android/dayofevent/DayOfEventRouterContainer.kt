/*
 * Groups the day-of-event, transfer and transfer-accept routers in one data class, so equals and
 * copy() cover all three.
 */
package com.galrotro.android.dayofevent

import com.galrotro.android.dayofevent.transfer.TransferRouter
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter

data class DayOfEventRouterContainer(
    val dayOfEventRouter: DayOfEventRouter,
    val transferRouter: TransferRouter,
    val transferAcceptRouter: TransferAcceptRouter,
)
