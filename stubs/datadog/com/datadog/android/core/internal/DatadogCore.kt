// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.core.internal

import android.content.Context
import com.datadog.android.api.InternalLogger
import com.datadog.android.api.feature.Feature
import com.datadog.android.api.feature.FeatureScope
import com.datadog.android.core.InternalSdkCore
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.privacy.TrackingConsent
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK instance made by Datadog.initialize. It keeps its settings, features, feature contexts,
 * consent and user in memory and sends nothing anywhere.
 */
public class DatadogCore internal constructor(
    context: Context,
    public val configuration: Configuration,
    trackingConsent: TrackingConsent,
) : InternalSdkCore {

    private val appContext: Context = context.applicationContext ?: context
    private val features = LinkedHashMap<String, SdkFeature>()
    private val featureContexts = HashMap<String, MutableMap<String, Any?>>()

    @Volatile
    internal var trackingConsent: TrackingConsent = trackingConsent

    @Volatile
    private var userId: String? = null

    @Volatile
    private var userName: String? = null

    @Volatile
    private var userEmail: String? = null

    @Volatile
    private var userExtraInfo: Map<String, Any?> = emptyMap()

    @Volatile
    private var anonymousId: UUID? = null

    override val internalLogger: InternalLogger = InternalLogger.UNBOUND
    override val remoteConfiguration: Any? = null
    override val remoteConfigurationSyncMetadata: Any? = null
    override val firstPartyHostResolver: Any? = null
    /**
     * This is the time this class was first loaded, not the time the process actually started.
     */
    override val appStartTimeNs: Long = PROCESS_START_NS
    override val appUptimeNs: Long
        get() = System.nanoTime() - appStartTimeNs

    internal fun setUserInfo(id: String?, name: String?, email: String?, extraInfo: Map<String, Any?>) {
        userId = id
        userName = name
        userEmail = email
        userExtraInfo = extraInfo.toMap()
    }

    override fun clearUserInfo() {
        setUserInfo(null, null, null, emptyMap())
    }

    /** Registers [feature] once; a second feature with the same name is ignored. */
    override fun registerFeature(feature: Feature) {
        val added = synchronized(features) {
            if (features.containsKey(feature.name)) false else {
                features[feature.name] = SdkFeature(feature)
                true
            }
        }
        if (added) feature.onInitialize(appContext)
    }

    override fun getFeature(featureName: String): FeatureScope? = synchronized(features) { features[featureName] }

    override fun updateFeatureContext(
        featureName: String,
        updateCallback: (context: MutableMap<String, Any?>) -> Unit,
        useContextThread: Boolean,
    ) {
        // The useContextThread flag is ignored here: the callback runs at once on the calling
        // thread under the lock, while the Datadog SDK runs it on its own context thread when the
        // flag is true.
        synchronized(featureContexts) { updateCallback(featureContexts.getOrPut(featureName) { LinkedHashMap() }) }
    }

    override fun createSingleThreadExecutorService(executorContext: String): ExecutorService =
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "datadog-$executorContext").apply { isDaemon = true } }

    override fun setAnonymousId(anonymousId: UUID?) {
        this.anonymousId = anonymousId
    }

    internal fun stop() {
        val registered = synchronized(features) { features.values.toList().also { features.clear() } }
        registered.forEach { it.wrappedFeature.onStop() }
    }

    private companion object {
        val PROCESS_START_NS: Long = System.nanoTime()
    }
}
