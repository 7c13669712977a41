/*
 * Defines a private untyped function that ignores its input and throws NullPointerException.
 */
package com.galrotro.listing.mapbox

import arrow.core.Option

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
private val throwOnOption = { data: Option<Any> -> throw NullPointerException() } as (Any?) -> Any?
