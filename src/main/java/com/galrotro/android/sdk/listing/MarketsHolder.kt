package com.galrotro.android.sdk.listing

import com.galrotro.android.rx.Request2Impl
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import io.reactivex.Observable

/**
 * result replays the latest markets list to new subscribers; errors replays the latest failure.
 */
public class MarketsHolder(
    public val request: Request2Impl<List<LegacyMarket>>,
) {
    public val result: Observable<List<LegacyMarket>>
        get() = request.result()

    public val errors: Observable<Throwable>
        get() = request.errors()
}
