package com.galrotro.android.lottery.api

import io.reactivex.Single

/**
 * Mirrors LotteryApi, but every call also takes the request headers as a map.
 */
interface LotteryEndpoint {
    fun lottery(
        lotteryId: String,
        headers: Map<String, String>
    ): Single<LotteryResponse>

    fun lotteries(
        headers: Map<String, String>
    ): Single<LotteriesResponse>

    fun enterLottery(
        lotteryId: String,
        headers: Map<String, String>
    ): Single<EnterLotteryResponse>
}
