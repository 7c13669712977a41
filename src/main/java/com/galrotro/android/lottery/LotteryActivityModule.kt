/*
 * Empty class passed to newLotteryActivityComponent when building the activity component.
 */
package com.galrotro.android.lottery

class LotteryActivityModule
