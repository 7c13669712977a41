package com.galrotro.kotlin.extensions

/**
 * The number's decimal text, or null when there is no number.
 */
fun Int?.toStringOrNull(): String? = this?.toString()
