// Stand-in for the Optimizely-backed Flagging of the optimizely experimentation library (not served):
// only the members the app calls. Its client is the served Optimizely Android SDK's, never given a
// datafile, so it decides nothing but overrides.
package com.galrotro.android.experimentation.optimizely

import android.app.Application
import com.galrotro.android.contract.Logger
import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.GalroTroApplication
import com.optimizely.ab.android.sdk.OptimizelyClient
import com.optimizely.ab.android.sdk.OptimizelyManager

/**
 * Flagging over Optimizely. [appAttributesProvider] gives the attributes sent with every decision;
 * [variationOverrider], when set, answers a flag's variation before any other source.
 */
class OptimizelyFlagging(
    private val applicationContext: Application,
    private val logger: Logger,
    private val androidIdOptimizelyUserIdProvider: Flagging.UserIdProvider,
    private val appAttributesProvider: () -> Map<String, Flagging.Attribute>,
    private val listener: Listener,
    private val variationOverrider: VariationOverrider?,
    private val dataFileManager: OptimizelyDataFileManager,
) : Flagging {

    /**
     * The SDK client, built on first use. It is never started with a datafile (the project's key and
     * Optimizely's CDN can't be had here), so its project config is null.
     */
    val client: OptimizelyClient by lazy {
        OptimizelyManager.builder().withSDKKey(SDK_KEY).build(applicationContext).optimizely
    }

    override fun decide(flag: Flagging.Flag, context: Map<String, Flagging.Attribute>): Flagging.Decision? {
        val attributes = LinkedHashMap<String, Any>()
        appAttributesProvider().forEach { (key, attribute) -> attributes[key] = attribute.value }
        context.forEach { (key, attribute) -> attributes[key] = attribute.value }
        val variationKey = variationOverrider?.provide(flag, attributes) ?: return null
        listener.onDecision(flag, variationKey)
        return Flagging.Decision(variationKey, emptyMap())
    }

    /**
     * Gives a stored variation key for a flag, or null to let the decision stand.
     */
    interface VariationOverrider {
        fun provide(flag: Flagging.Flag, attributes: LinkedHashMap<String, Any>): String?
    }

    /**
     * Told of each decision and of each failure to decide.
     */
    interface Listener {
        fun onDecision(flag: Flagging.Flag, variationKey: String)

        fun onError(throwable: Throwable)
    }

    companion object {
        /**
         * The app's version name cut to its major.minor.patch part, the form Optimizely compares.
         */
        fun convertAppVersionNameToSemanticVersion(): String {
            val application = GalroTroApplication.application
            val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName
            return versionName?.let { Regex("^\\d+(\\.\\d+){0,2}").find(it)?.value } ?: "0.0.0"
        }

        /**
         * The project's SDK key; none is known here.
         */
        private const val SDK_KEY = ""
    }
}
