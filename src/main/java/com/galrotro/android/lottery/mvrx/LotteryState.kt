/*
 * Screen state for one lottery. Only the id is persisted for restoration; the loaded lottery, the
 * entry request and the animation flag start again from their defaults.
 */
package com.galrotro.android.lottery.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.PersistState
import com.airbnb.mvrx.Uninitialized
import com.galrotro.android.lottery.api.Lottery

data class LotteryState(
    @PersistState val lotteryId: String? = null,
    val lottery: Async<Lottery> = Uninitialized,
    val entry: Async<Unit> = Uninitialized,
    val hasAnimatedViewsIn: Boolean = false
) : MvRxState
