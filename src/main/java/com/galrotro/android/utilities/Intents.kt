/*
 * Reads required extras from an Intent. Each method throws IllegalArgumentException, with the
 * extra's name in the message, when the intent is null or the extra is absent.
 */
package com.galrotro.android.utilities

import android.content.Intent
import android.os.Parcelable

public object Intents {
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    public fun requireParcelableExtra(name: String, intent: Intent?): Parcelable {
        return requireNotNull(intent?.getParcelableExtra(name)) { "Intent or intent extra '$name' must not be null" }
    }

    /**
     * The same extra cast to T, for callers that pass the intent first.
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    public fun <T : Parcelable> requireParcelableExtra(intent: Intent?, name: String): T {
        // The cast is unchecked because of erasure. A wrong T surfaces as a ClassCastException
        // where the caller uses the value.
        @Suppress("UNCHECKED_CAST")
        return requireParcelableExtra(name, intent) as T
    }

    @JvmStatic
    @Throws(IllegalArgumentException::class)
    public fun requireStringExtra(intent: Intent?, name: String): String {
        return requireNotNull(intent?.getStringExtra(name)) { "Intent or intent extra '$name' must not be null" }
    }
}
