package com.galrotro.android.lottery.dagger

import com.galrotro.android.mvrx.SgMvRxViewModelFactory

/**
 * Adds no members beyond what SgMvRxViewModelFactory.Injector already declares.
 */
interface LotteryComponent : SgMvRxViewModelFactory.Injector
