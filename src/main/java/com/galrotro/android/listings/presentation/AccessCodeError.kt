/*
 * Holds API and HTTP errors from access-code validation, each as an optional value.
 */
package com.galrotro.android.listings.presentation

import arrow.core.Option

data class AccessCodeError(val apiErrors: Option<*>, val httpErrors: Option<*>)
