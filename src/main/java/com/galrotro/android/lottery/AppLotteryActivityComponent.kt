package com.galrotro.android.lottery

import com.galrotro.android.lottery.dagger.LotteryActivityComponent
import com.galrotro.android.lottery.dagger.LotteryComponent

/**
 * The lottery activity's component: injects the activity, and through LotteryActivityComponent
 * its fragment and views; each call to newLotteryComponent gives a fresh view model injector.
 */
interface AppLotteryActivityComponent : LotteryActivityComponent {
    fun inject(activity: LotteryActivity)

    fun newLotteryComponent(): LotteryComponent
}
