package com.aldabex.mobile.auth

/**
 * Wrapper class for authentication parameters
 */
internal data class AuthenticationParams(
    val userId: String,
    val siteId: String,
    val altName: String? = null,
    val commonName: String? = null,
    val email: String? = null,
    val countryName: String? = null,
    val stateOrProvince: String? = null,
    val localityName: String? = null,
    val organizationName: String? = null,
    val organizationUnitName: String? = null
)
