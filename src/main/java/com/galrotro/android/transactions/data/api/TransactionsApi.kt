/*
 * Declares the Retrofit GET request for one page of transactions, with page size, page number and
 * an optional currency code header.
 */
package com.galrotro.android.transactions.data.api

import com.galrotro.api.model.transactions.TransactionsGalroTroResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface TransactionsApi {
    @GET("transactions")
    suspend fun getTransactions(
        @Query("per_page") perPage: Int,
        @Query("page") page: Int,
        @Header("X-Sg-Currency-Code") currencyCode: String?,
    ): TransactionsGalroTroResponse
}
