package com.galrotro.android.lottery

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.lottery.dagger.LotteryHost
import com.galrotro.android.lottery.dagger.LotteryInjector
import com.galrotro.android.ui.utilities.unwrapAsActivity

/**
 * Inflates [layoutResId] into this view and hands back the injector of the hosting lottery
 * activity, which must implement LotteryHost.
 */
fun ViewGroup.initializeCustomView(@LayoutRes layoutResId: Int): LotteryInjector {
    View.inflate(context, layoutResId, this)
    return (context.unwrapAsActivity() as LotteryHost).lotteryComponent
}

/**
 * In landscape the card is kept no wider than the screen's shorter side, its portrait width.
 */
fun ConstraintLayout.constrainWidthInLandscape(resourcesHelper: ResourcesHelper) {
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        val screenSize = resourcesHelper.getScreenSize()
        maxWidth = minOf(screenSize.x, screenSize.y)
    }
}
