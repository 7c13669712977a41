/*
 * Retrofit routes for reading lotteries and entering one, each returning an RxJava Single of the
 * Gson-parsed response. Every call takes a header map from the caller, which Retrofit sends as
 * request headers.
 */
package com.galrotro.android.lottery.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface LotteryEndpoint {
    @GET("lotteries/{lottery_id}")
    fun lottery(
        @Path("lottery_id") lotteryId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<LotteryResponse>

    @GET("lotteries")
    fun lotteries(
        @HeaderMap headers: Map<String, String>
    ): Single<LotteriesResponse>

    /**
     * Creates an entry for the lottery whose ID is substituted into the path.
     */
    @POST("lotteries/{lottery_id}/entries")
    fun enterLottery(
        @Path("lottery_id") lotteryId: String,
        @HeaderMap headers: Map<String, String>
    ): Single<EnterLotteryResponse>
}
