package com.galrotro.android.dayofevent.api.model.widgets

/**
 * True when no element is null; an empty list also returns true.
 */
fun <T> List<T>.hasNoAccidentalNulls() = all { it != null }
