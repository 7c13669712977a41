/*
 * A tap handler for one payout option. It first reports the captured payout through
 * onUserSelectedPayout and then chooses how to leave the screen, depending on whether doneAction
 * was supplied.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.navigation.NavHostController
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType

internal class PayoutByCurrencyTypeSelect(
    private val onUserSelectedPayout: (PrelistPayoutMethodType) -> Unit,
    private val payout: PrelistPayoutMethodType,
    private val doneAction: (() -> Unit)?,
    private val navController: NavHostController?,
    private val closeAction: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onUserSelectedPayout.invoke(payout)

        // With doneAction, the stack is popped to root before doneAction runs; a null
        // navController skips the pop, but doneAction still runs.
        if (doneAction != null) {
            navController?.popUpToRoot()
            doneAction.invoke()
        } else {
            // With a null navController the safe call skips the whole call, so closeAction is not
            // reached.
            navController?.popUpToRootOrClose(closeAction)
        }
    }
}
