package com.cynetor.vnwebsdk.util

/**
 * Runs [block] with the values only when none of them is null, and returns its result; otherwise
 * returns null without running it.
 */
internal inline fun <T : Any, R> List<T?>.whenAllNotNull(block: (List<T>) -> R): R? {
    if (any { it == null }) return null
    return block(filterNotNull())
}
