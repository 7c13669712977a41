/*
 * Declares the two navigation actions a lottery screen can request: closing with a success flag,
 * or going to auth.
 */
package com.galrotro.android.lottery.navigation

interface LotteryNavigator {
    fun close(success: Boolean)
    fun navigateToAuth()
}
