/*
 * Fixes the SgMvRxViewModelFactory injector contract to the lottery state, UI model, view model
 * and its Factory, adding no members of its own.
 */
package com.galrotro.android.lottery.dagger

import com.galrotro.android.lottery.mvrx.LotteryState
import com.galrotro.android.lottery.mvrx.LotteryUiModel
import com.galrotro.android.lottery.mvrx.LotteryViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory

interface LotteryComponent : SgMvRxViewModelFactory.Injector<LotteryState, LotteryUiModel, LotteryViewModel, LotteryViewModel.Factory>
