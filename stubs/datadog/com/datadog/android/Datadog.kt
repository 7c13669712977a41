// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android

import android.content.Context
import android.util.Log
import com.datadog.android.api.SdkCore
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.internal.DatadogCore
import com.datadog.android.privacy.TrackingConsent

/**
 * SDK entry point. Initialising creates one local SDK instance that accepts all settings and
 * records nothing remotely.
 */
public object Datadog {

    @Volatile
    private var core: DatadogCore? = null

    /** Minimum logcat priority of the SDK's own messages; none are shown by default. */
    @Volatile
    internal var verbosity: Int = Int.MAX_VALUE
        private set

    /** Creates the SDK instance; a second call keeps the first instance and returns it. */
    @JvmStatic
    public fun initialize(context: Context, configuration: Configuration, trackingConsent: TrackingConsent): SdkCore? =
        synchronized(this) {
            core ?: DatadogCore(context, configuration, trackingConsent).also { core = it }
        }

    @JvmStatic
    public fun isInitialized(): Boolean = core != null

    /** The initialised instance, or an instance that does nothing before initialisation. */
    @JvmStatic
    public fun getInstance(): SdkCore = core ?: NoOpSdkCore

    /** Shows the SDK's messages of at least [level] (an android.util.Log priority) in logcat. */
    @JvmStatic
    public fun setVerbosity(level: Int) {
        verbosity = level
    }

    @JvmStatic
    public fun setTrackingConsent(consent: TrackingConsent) {
        core?.trackingConsent = consent
    }

    @JvmStatic
    @JvmOverloads
    public fun setUserInfo(
        id: String? = null,
        name: String? = null,
        email: String? = null,
        extraInfo: Map<String, Any?> = emptyMap(),
    ) {
        val current = core
        if (current == null) {
            Log.w("Datadog", "setUserInfo called before Datadog.initialize; ignored")
            return
        }
        current.setUserInfo(id, name, email, extraInfo)
    }

    private object NoOpSdkCore : SdkCore {
        override fun clearUserInfo() {
        }
    }
}
