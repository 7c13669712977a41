package com.galrotro.android.location.countrydeterminer

import com.jakewharton.rxrelay2.BehaviorRelay
import java.util.Locale

/**
 * Interface that defines behavior that will grab the user's country.
 */
interface CountryDeterminer {
    /**
     * Main method that returns the [Country].
     */
    fun country(): BehaviorRelay<Country>

    /**
     * Consumers must handle both forms: a system Locale or a free-text country name. As data
     * classes, equal values compare equal, but the relay does not drop repeats.
     */
    sealed class Country {
        /**
         * True when the locale's country is Canada, or the name reads "Canada" in any case.
         */
        val isCanada: Boolean
            get() = when (this) {
                is CountryLocale -> locale.country == Locale.CANADA.country
                is CountryName -> "canada".equals(name, ignoreCase = true)
            }

        data class CountryLocale constructor(val locale: Locale) : Country()
        data class CountryName constructor(val name: String) : Country()
    }
}
