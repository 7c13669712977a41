package com.galrotro.android.lottery.api

import io.reactivex.Single
import java.io.IOException
import retrofit2.HttpException

/**
 * LotteryApi over the REST endpoint, sending no extra headers. A 401 becomes NotLoggedIn and a
 * failed connection NoNetwork, the errors the lottery view model reacts to; others pass through.
 */
class AppLotteryApi(private val endpoint: LotteryEndpoint) : LotteryApi {
    override fun lottery(lotteryId: String): Single<LotteryResponse> =
        endpoint.lottery(lotteryId, emptyMap()).mapLotteryErrors()

    override fun lotteries(): Single<LotteriesResponse> =
        endpoint.lotteries(emptyMap()).mapLotteryErrors()

    override fun enterLottery(lotteryId: String): Single<EnterLotteryResponse> =
        endpoint.enterLottery(lotteryId, emptyMap()).mapLotteryErrors()

    private fun <T> Single<T>.mapLotteryErrors(): Single<T> = onErrorResumeNext { error: Throwable ->
        Single.error(
            when {
                error is HttpException && error.code() == 401 -> LotteryApiError.NotLoggedIn
                error is IOException -> LotteryApiError.NoNetwork
                else -> error
            }
        )
    }
}
