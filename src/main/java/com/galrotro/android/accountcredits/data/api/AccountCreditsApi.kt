/*
 * Declares a Retrofit suspend GET that fetches account credits, optionally including transactions.
 */
package com.galrotro.android.accountcredits.data.api

import retrofit2.http.GET
import retrofit2.http.Query

interface AccountCreditsApi {

    @GET("account_credits")
    suspend fun getAccountCredits(
        @Query("include_transactions") includeTransactions: Boolean,
    ): AccountCreditsResponse
}
