/*
 * Holds an internal key string that defaults to a fixed value.
 */
package com.galrotro.android.iterate

internal data class IterateSdkKey(
    internal val value: String = "ITERATE_SDK_KEY_PLACEHOLDER"
)
