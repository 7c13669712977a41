package com.galrotro.domain.common.model.widgets

/**
 * Returns true if no element of this list is null, for example because an unknown value
 * was parsed to null.
 */
public fun <T : Any> List<T?>.hasNoAccidentalNulls() = all { it != null }
