/*
 * Holds the incoming URI and its optional, possibly null referrer.
 */
package com.galrotro.third_party_deeplink_resolver.presentation.resolver

data class InData(
    val uri: String,
    val referrer: String?,
)
