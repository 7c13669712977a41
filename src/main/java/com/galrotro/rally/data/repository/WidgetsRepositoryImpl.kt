/*
 * Fetches an event's widgets and returns either the response or a mapped failure. The request
 * carries the device locale and any currency override from the price display helper. MetroFactory
 * builds the repository from providers of each dependency.
 */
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
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CancellationException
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
     * The work switches to ioDispatcher, and the caller resumes with Right(response) or
     * Left(failure).
     */
    public suspend fun getWidgetsByEventId(
        eventId: Long,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, WidgetsResponse> = withContext(ioDispatcher) {
        // Any throwable other than cancellation from the lookups or the call is mapped to a Left instead of propagating.
        try {
            // A null override is passed through unchanged, so the request then goes out without a
            // currency header.
            val currencyCodeOverride = priceDisplayHelper.getCurrencyCodeOverride()
            // The locale is read through the DeviceLocaleProviderImpl type, so the injected
            // provider must be that class. toLanguageTag yields a BCP 47 tag such as en-US.
            val locale = (deviceLocaleProvider as DeviceLocaleProviderImpl).locale.toLanguageTag()

            val response = widgetsApi.fetchWidgets(eventId, currencyCodeOverride, locale)
            response.right()
        } catch (cancellation: CancellationException) {
            // Rethrowing keeps coroutine cancellation intact; without it, a cancelled caller would
            // receive a Left instead of stopping.
            throw cancellation
        } catch (throwable: Throwable) {
            errorMapper.mapFromThrowable(throwable).left()
        }
    }

    /**
     * Constructs a new WidgetsRepositoryImpl on each invoke, pulling each dependency from its
     * provider at that moment.
     */
    public class MetroFactory(
        @JvmField public val widgetsApi: Provider<WidgetsApi>,
        @JvmField public val errorMapper: Provider<GalroTroRestrictedApiFailureMapper>,
        @JvmField public val ioDispatcher: Provider<IoDispatcher>,
        @JvmField public val priceDisplayHelper: Provider<PriceDisplayHelper>,
        @JvmField public val deviceLocaleProvider: Provider<DeviceLocaleProvider>,
    ) : Provider<WidgetsRepositoryImpl> {
        override fun invoke(): WidgetsRepositoryImpl = WidgetsRepositoryImpl(
            widgetsApi(),
            errorMapper(),
            ioDispatcher(),
            priceDisplayHelper(),
            deviceLocaleProvider(),
        )
    }
}
