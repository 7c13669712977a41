/*
 * Picks the payout country for a country code, defaulting to USA.
 */
package com.galrotro.contract.navigation.destination

import java.util.Locale

enum class PayoutCountry {
    USA,
    CANADA;

    companion object {
        /**
         * Matches the exact case-sensitive codes "CA" and "US"; null or any other code yields USA.
         */
        fun fromCountryCode(countryCode: String?): PayoutCountry = when (countryCode) {
            Locale.CANADA.country -> CANADA
            Locale.US.country -> USA
            else -> USA
        }
    }
}
