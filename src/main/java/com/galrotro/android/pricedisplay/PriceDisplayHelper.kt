/*
 * Formats a price in the device locale with a given currency, caching one formatting function per
 * locale and currency pair. Devices whose locale country is Canada get no formatted price; for
 * them getCurrencyCodeOverride returns the locale's own currency code instead. Every method casts
 * the provider to DeviceLocaleProviderImpl, so any other implementation makes the cast throw.
 */
package com.galrotro.android.pricedisplay

import com.galrotro.domain.common.model.core.CurrencyCode
import dev.zacsweers.metro.Inject
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

@Inject
class PriceDisplayHelper(val deviceLocaleProvider: DeviceLocaleProvider) {

    /**
     * Each cached lambda builds a new NumberFormat on every call, so no formatter instance is
     * shared between threads.
     */
    val formatterCache = ConcurrentHashMap<Pair<Locale, CurrencyCode>, (Number) -> String>()

    fun formattedPriceOrNull(price: Number?, currencyCode: CurrencyCode): String? {
        return when {
            isCanadianUser() -> {
                // Canadian users get no formatted price here; see getCurrencyCodeOverride.
                null
            }

            price != null && currencyCode.code != null -> {
                val locale = (deviceLocaleProvider as DeviceLocaleProviderImpl).locale

                val formatter = formatterCache.computeIfAbsent(locale to currencyCode) {
                    { value: Number ->
                        NumberFormat.getCurrencyInstance(locale).apply {
                            // Currency.getInstance throws for a code that is not a known ISO 4217
                            // currency.
                            currency = Currency.getInstance(currencyCode.code)
                        }.format(value)
                    }
                }

                formatter(price)
            }

            else -> null
        }
    }

    fun getCurrencyCodeOverride(): String? {
        return if (isCanadianUser()) {
            // For a locale with country CA this yields "CAD".
            Currency.getInstance((deviceLocaleProvider as DeviceLocaleProviderImpl).locale).currencyCode
        } else {
            null
        }
    }

    fun isCanadianUser(): Boolean {
        val deviceLocale = (deviceLocaleProvider as DeviceLocaleProviderImpl).locale
        return deviceLocale.country == Locale.CANADA.country
    }


    class MetroFactory(
        @JvmField val deviceLocaleProvider: dev.zacsweers.metro.Provider<DeviceLocaleProvider>,
    ) : dev.zacsweers.metro.Provider<PriceDisplayHelper> {
        override fun invoke(): PriceDisplayHelper = PriceDisplayHelper(deviceLocaleProvider())
    }
}
