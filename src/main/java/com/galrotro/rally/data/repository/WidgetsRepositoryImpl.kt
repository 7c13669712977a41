package com.galrotro.rally.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.pricedisplay.DeviceLocaleProvider
import com.galrotro.android.pricedisplay.DeviceLocaleProviderImpl
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.rally.core.repository.WidgetsRepository
import com.galrotro.rally.data.api.WidgetsApi
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.withContext

@Inject
public class WidgetsRepositoryImpl(
    private val widgetsApi: WidgetsApi,
    private val errorMapper: GalroTroRestrictedApiFailureMapper,
    private val ioDispatcher: IoDispatcher,
    private val priceDisplayHelper: PriceDisplayHelper,
    private val deviceLocaleProvider: DeviceLocaleProvider,
) : WidgetsRepository {
    /**
     * Runs on the IO dispatcher, so it can be called from the main thread.
     */
    public suspend fun getWidgetsByEventId(
        eventId: Long,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, WidgetsResponse> = withContext(ioDispatcher) {
        // Any throwable from the lookups or the call is mapped to a Left instead of propagating.
        try {
            // A null override means the currency header is not sent.
            val currencyCodeOverride = priceDisplayHelper.getCurrencyCodeOverride()
            // Sent as a BCP 47 tag, for example en-US.
            val locale = (deviceLocaleProvider as DeviceLocaleProviderImpl).getLocale().toLanguageTag()

            val response = widgetsApi.fetchWidgets(eventId, currencyCodeOverride, locale)
            response.right()
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }
}
