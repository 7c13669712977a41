package com.galrotro.android.utilities

/**
 * Postal abbreviations of the US states and the Canadian provinces and territories.
 */
object LocationUtils {
    /** US state (and District of Columbia) names, upper case, to their two-letter abbreviation. */
    @JvmField
    val stateAbbreviations: Map<String, String> = mapOf(
        "ALABAMA" to "AL", "ALASKA" to "AK", "ARIZONA" to "AZ", "ARKANSAS" to "AR", "CALIFORNIA" to "CA",
        "COLORADO" to "CO", "CONNECTICUT" to "CT", "DELAWARE" to "DE", "DISTRICT OF COLUMBIA" to "DC",
        "FLORIDA" to "FL", "GEORGIA" to "GA", "HAWAII" to "HI", "IDAHO" to "ID", "ILLINOIS" to "IL",
        "INDIANA" to "IN", "IOWA" to "IA", "KANSAS" to "KS", "KENTUCKY" to "KY", "LOUISIANA" to "LA",
        "MAINE" to "ME", "MARYLAND" to "MD", "MASSACHUSETTS" to "MA", "MICHIGAN" to "MI", "MINNESOTA" to "MN",
        "MISSISSIPPI" to "MS", "MISSOURI" to "MO", "MONTANA" to "MT", "NEBRASKA" to "NE", "NEVADA" to "NV",
        "NEW HAMPSHIRE" to "NH", "NEW JERSEY" to "NJ", "NEW MEXICO" to "NM", "NEW YORK" to "NY",
        "NORTH CAROLINA" to "NC", "NORTH DAKOTA" to "ND", "OHIO" to "OH", "OKLAHOMA" to "OK", "OREGON" to "OR",
        "PENNSYLVANIA" to "PA", "RHODE ISLAND" to "RI", "SOUTH CAROLINA" to "SC", "SOUTH DAKOTA" to "SD",
        "TENNESSEE" to "TN", "TEXAS" to "TX", "UTAH" to "UT", "VERMONT" to "VT", "VIRGINIA" to "VA",
        "WASHINGTON" to "WA", "WEST VIRGINIA" to "WV", "WISCONSIN" to "WI", "WYOMING" to "WY",
    )

    /** Canadian province and territory names, as geocoders spell them, to their abbreviation. */
    @JvmField
    val canadianProvinceNameMap: Map<String?, String> = mapOf(
        "Alberta" to "AB", "British Columbia" to "BC", "Manitoba" to "MB", "New Brunswick" to "NB",
        "Newfoundland and Labrador" to "NL", "Northwest Territories" to "NT", "Nova Scotia" to "NS",
        "Nunavut" to "NU", "Ontario" to "ON", "Prince Edward Island" to "PE", "Quebec" to "QC",
        "Québec" to "QC", "Saskatchewan" to "SK", "Yukon" to "YT",
    )

    /** Every Canadian province and territory abbreviation. */
    @JvmField
    val canadianAllProvinceAbbreviations: Set<String> = canadianProvinceNameMap.values.toSet()

    /**
     * The abbreviation of a US state or Canadian province, or null when the name is neither.
     */
    @JvmStatic
    fun getStateAbbreviation(name: String?): String? {
        if (name == null) return null
        return stateAbbreviations[name.uppercase(java.util.Locale.US)] ?: canadianProvinceNameMap[name]
    }
}
