package com.galrotro.wallet.data.api

import com.galrotro.domain.common.model.wallet.ExternallySignedWalletLink
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit service of the wallet feature. The ticket's wallet deep link is itself the request URL,
 * as for the other wallet passes; the answer is the externally signed link to hand over.
 */
interface WalletApi {
    @GET
    suspend fun fetchExternallySignedWalletLink(@Url deepLinkUri: String): ExternallySignedWalletLink
}
