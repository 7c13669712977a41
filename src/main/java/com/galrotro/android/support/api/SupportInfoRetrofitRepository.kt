package com.galrotro.android.support.api

import com.galrotro.domain.common.model.support.SupportInfoResponse
import com.galrotro.domain.common.model.support.SupportSource
import io.reactivex.Single

/**
 * Fetches the support info for one entry point of the support flow through [SupportInfoApi].
 */
class SupportInfoRetrofitRepository(
    private val supportInfoApi: SupportInfoApi,
) {
    fun supportInfo(source: SupportSource): Single<SupportInfoResponse> =
        supportInfoApi.supportInfo(source.apiValue)
}
