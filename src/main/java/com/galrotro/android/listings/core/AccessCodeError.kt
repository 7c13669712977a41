package com.galrotro.android.listings.core

import arrow.core.Option

/**
 * Errors for access codes.
 *
 * @property apiErrors A list of error codes returned by the API
 * @property httpErrors A list of HTTP error codes.
 */
data class AccessCodeError(
  val apiErrors: Option<List<Int>>,
  val httpErrors: Option<List<Int>>,
)
