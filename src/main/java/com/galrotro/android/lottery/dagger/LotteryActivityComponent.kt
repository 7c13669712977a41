/*
 * Adds nothing beyond the inject methods inherited from LotteryInjector.
 */
package com.galrotro.android.lottery.dagger

interface LotteryActivityComponent : LotteryInjector
