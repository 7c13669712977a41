/*
 * Forwards both navigation calls to navigatorDelegate, which must be set before either call or the
 * call throws.
 */
package com.galrotro.android.lottery.navigation

class LotteryNavigatorDelegate : LotteryNavigator {

    var navigatorDelegate: LotteryNavigator? = null

    override fun close(success: Boolean) {
        navigatorDelegate!!.close(success)
    }

    override fun navigateToAuth() {
        navigatorDelegate!!.navigateToAuth()
    }
}
