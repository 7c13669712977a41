package com.galrotro.android.lottery.view

/**
 * Represents the status bar height.
 */
data class LotteryStatusBarHeight(val value: Int)
