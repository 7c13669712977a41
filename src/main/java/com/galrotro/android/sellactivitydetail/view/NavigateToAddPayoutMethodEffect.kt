/*
 * Launches a coroutine on the main dispatcher that forwards payout destination args to the
 * add-payout-method navigation callback, returning the launched Job.
 */
package com.galrotro.android.sellactivitydetail.view

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UnusedReceiverParameter")
internal fun CoroutineScope.navigateToAddPayoutMethodEffect(
    message: (SellActivityDetailMessage) -> Unit,
    onNavigateToAddPayoutMethod: (PayoutNavDestination.Args) -> Unit,
    args: PayoutNavDestination.Args,
) = launch(Dispatchers.Main) {
    // The args are captured when the effect is created and passed unchanged once the coroutine
    // runs.
    onNavigateToAddPayoutMethod(args)
}
