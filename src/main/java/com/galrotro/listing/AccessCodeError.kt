/*
 * Pairs optional, untyped API-level and HTTP-level error payloads, either of which may be absent.
 */
package com.galrotro.listing

import arrow.core.Option

data class AccessCodeError(
    val apiErrors: Option<Any?>,
    val httpErrors: Option<Any?>
)
