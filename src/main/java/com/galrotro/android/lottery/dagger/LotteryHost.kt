/*
 * Contract for the lottery screen's host: navigation, component access and an optional deep-link
 * lottery ID.
 */
package com.galrotro.android.lottery.dagger

import com.galrotro.android.lottery.navigation.LotteryNavigator

interface LotteryHost : LotteryNavigator {
    fun newLotteryComponent(): LotteryComponent
    val lotteryComponent: LotteryActivityComponent
    fun extractDeeplinkLotteryId(): String?
}
