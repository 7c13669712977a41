package com.galrotro.android.lottery.api

import io.reactivex.Single

/**
 * Unlike LotteryEndpoint, these calls take no headers; callers pass only lottery IDs.
 */
interface LotteryApi {
    /** Returns the lottery with the given ID. */
    fun lottery(lotteryId: String): Single<LotteryResponse>

    /** Returns the available lotteries. */
    fun lotteries(): Single<LotteriesResponse>

    /** Enters the given lottery. */
    fun enterLottery(lotteryId: String): Single<EnterLotteryResponse>
}
