package com.galrotro.android.location.geocoder

class GeocoderData(
    val subLocality: String?,
    val locality: String?,
    val adminAreaLong: String?,
    val adminAreaShort: String?,
    val countryLong: String?,
    val countryShort: String?,
) {

    // Returns:
    //  - the short state name if available, but if not found returns the state's long name
    //  - or the country name
    //  - unless condition, then just returns the country name
    val adminName: String?
        get() {
            // Compared case-insensitively, so "us" and "US" behave the same.
            val countryName = this.countryShort
            // In the US and Canada the state is only used together with a city or sub locality,
            // otherwise the country is used.
            if ("US".equals(countryName, ignoreCase = true) || "CA".equals(countryName, ignoreCase = true)) {
                // For a US state with no city, this returns the country, so getCity yields "Texas,
                // US".
                if (adminAreaLong != null && subLocality == null && locality == null) {
                    return countryName
                } else if (adminAreaLong != null) {
                    // Prefers the abbreviation, giving "Austin, TX" rather than "Austin, Texas".
                    return adminAreaShort ?: adminAreaLong
                } else {
                    return null
                }
            }

            // Outside the US and Canada the country code is always used, for example "Paris, FR".
            return countryName
        }
}
