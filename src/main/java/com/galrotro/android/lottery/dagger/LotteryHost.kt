package com.galrotro.android.lottery.dagger

import com.galrotro.android.lottery.navigation.LotteryNavigator

/**
 * Implementers must also provide navigation, because this interface extends LotteryNavigator.
 */
interface LotteryHost : LotteryNavigator {
    fun newLotteryComponent(): LotteryComponent
    fun getLotteryComponent(): LotteryActivityComponent
    fun extractDeeplinkLotteryId(): String?
}
