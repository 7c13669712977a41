/*
 * Lists the injection targets: the lottery fragment and its header, entry-card and more-info-card
 * views. Kotlin picks the overload from the argument's type.
 */
package com.galrotro.android.lottery.dagger

import com.galrotro.android.lottery.LotteryFragment
import com.galrotro.android.lottery.view.LotteryEntryCardView
import com.galrotro.android.lottery.view.LotteryHeaderView
import com.galrotro.android.lottery.view.LotteryMoreInfoCardView

interface LotteryInjector {
    fun inject(fragment: LotteryFragment)
    fun inject(view: LotteryEntryCardView)
    fun inject(view: LotteryMoreInfoCardView)
    fun inject(view: LotteryHeaderView)
}
