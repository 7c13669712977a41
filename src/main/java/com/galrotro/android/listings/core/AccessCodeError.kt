package com.galrotro.android.listings.core

import arrow.core.Option
import com.galrotro.domain.common.model.error.ApiError

/**
 * Errors for access codes.
 *
 * @property apiErrors The errors returned by the API
 * @property httpErrors The failure of the request itself (an HTTP error or a network failure).
 */
data class AccessCodeError(
  val apiErrors: Option<List<ApiError>>,
  val httpErrors: Option<Throwable>,
)
