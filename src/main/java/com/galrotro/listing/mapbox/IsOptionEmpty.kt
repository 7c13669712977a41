/*
 * Defines a private untyped function reporting whether an Arrow Option is empty.
 */
package com.galrotro.listing.mapbox

import arrow.core.Option

@Suppress("UNCHECKED_CAST")
private val isOptionEmpty = { data: Option<Any> -> data.isEmpty() } as (Any?) -> Any?
