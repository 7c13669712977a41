package com.galrotro.android.payment

/**
 * The billing countries the entry knows by their ISO 3166-1 alpha-2 code.
 */
enum class SupportedCountry(val countryIsoCode: String) {
    USA("US"),
    MEXICO("MX"),
    CANADA("CA"),
    ;

    companion object {
        val supportedCountries: List<SupportedCountry> by lazy { listOf(USA, MEXICO, CANADA) }
    }
}
