// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api.feature

import android.content.Context

/** A product area (RUM, logs, ...) that registers with an SDK core. */
public interface Feature {
    public val name: String

    public fun onInitialize(appContext: Context)

    public fun onStop()
}
