package com.galrotro.android.sdk.listing

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.Request2Impl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Fetches the markets from the API on the api scheduler and publishes them on the main one.
 */
internal class MarketsControllerImpl(
    api: CoreGalroTroApi,
    rxSchedulerFactory: RxSchedulerFactory2,
) : MarketsController {

    override val holder: MarketsHolder = MarketsHolder(
        Request2Impl(
            api.markets().map { it.markets },
            rxSchedulerFactory.api(),
            rxSchedulerFactory.main(),
        )
    )

    override fun request() {
        holder.request.execute()
    }
}
