/*
 * Throwable types for failed lottery requests; only CannotEnter carries a message, and sealing
 * lets `when` checks cover every case.
 */
package com.galrotro.android.lottery.api

sealed class LotteryApiError : Throwable() {
    object NotLoggedIn : LotteryApiError()
    data class CannotEnter(override val message: String?) : LotteryApiError()
    object NoLotteries : LotteryApiError()
    object GeneralError : LotteryApiError()
    object NoNetwork : LotteryApiError()
}
