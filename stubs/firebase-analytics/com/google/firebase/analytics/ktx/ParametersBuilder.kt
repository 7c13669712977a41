// Stand-in for Firebase Analytics KTX (com.google.firebase.analytics.ktx), which no registry here serves: only what the app calls.
package com.google.firebase.analytics.ktx

import android.os.Bundle

/** Collects event parameters into [bundle]. */
public class ParametersBuilder {

    public val bundle: Bundle = Bundle()

    /**
     * Stores [value] under [key] by its type: strings, whole numbers (as Long), decimals (as
     * Double), booleans (as Long 1/0, since analytics parameters have no boolean type) and bundles.
     * Any other value is stored as its string form; null is stored as a null string.
     */
    public fun param(key: String, value: Any?) {
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Long -> bundle.putLong(key, value)
            is Int -> bundle.putLong(key, value.toLong())
            is Short -> bundle.putLong(key, value.toLong())
            is Byte -> bundle.putLong(key, value.toLong())
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putDouble(key, value.toDouble())
            is Boolean -> bundle.putLong(key, if (value) 1L else 0L)
            is Bundle -> bundle.putBundle(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}
