// Feature-flag SDK client, offline: no configuration can be fetched, so assignments come from the stored (at first empty) configuration or the caller's default.
package cloud.brireto.android

import android.app.Application
import android.util.Log
import cloud.brireto.FlagEvaluator
import cloud.brireto.api.Attributes
import cloud.brireto.api.Configuration
import cloud.brireto.api.EppoValue
import cloud.brireto.logging.Assignment
import cloud.brireto.logging.AssignmentLogger
import cloud.brireto.ufc.dto.VariationType
import java.io.IOException
import java.util.concurrent.CompletableFuture

class EppoClient private constructor(
    val configurationStore: ConfigurationStore,
    private val assignmentLogger: AssignmentLogger?,
) {
    /**
     * Fetching needs the service, which this offline client has none of: the future fails and the
     * stored configuration stays as it is.
     */
    fun loadConfigurationAsync(): CompletableFuture<Configuration> =
        CompletableFuture<Configuration>().apply {
            completeExceptionally(IOException("No flag configuration can be fetched offline"))
        }

    /**
     * The variation of a JSON flag for this subject as a string, or defaultValue when the flag is missing,
     * disabled, not a JSON flag or assigns nothing to the subject.
     */
    fun getJSONStringAssignment(
        flagKey: String,
        subjectKey: String,
        subjectAttributes: Attributes,
        defaultValue: String,
    ): String = assign(flagKey, subjectKey, subjectAttributes, VariationType.JSON)
        ?.let { runCatching { it.stringValue() }.getOrNull() }
        ?: defaultValue

    /** As [getJSONStringAssignment], for a boolean flag. */
    fun getBooleanAssignment(
        flagKey: String,
        subjectKey: String,
        subjectAttributes: Attributes,
        defaultValue: Boolean,
    ): Boolean = assign(flagKey, subjectKey, subjectAttributes, VariationType.BOOLEAN)
        ?.let { runCatching { it.booleanValue() }.getOrNull() }
        ?: defaultValue

    /** Evaluates an enabled flag of the given type and logs the assignment when its allocation asks for it. */
    private fun assign(flagKey: String, subjectKey: String, subjectAttributes: Attributes, type: VariationType): EppoValue? {
        val configuration = configurationStore.getConfiguration()
        val flag = configuration.getFlag(flagKey)
            ?.takeIf { it.isEnabled && it.variationType == type }
            ?: return null
        val result = FlagEvaluator.evaluateFlag(flag, flagKey, subjectKey, subjectAttributes, configuration.isConfigObfuscated())
        val variation = result.variation ?: return null
        if (result.doLog && result.allocationKey != null) {
            try {
                assignmentLogger?.logAssignment(Assignment(flagKey, result.allocationKey, variation.key, subjectKey))
            } catch (e: Exception) {
                Log.e(TAG, "Error logging assignment", e)
            }
        }
        return variation.value
    }

    class Builder(
        private val application: Application,
        private val sdkKey: String,
    ) {
        var offlineMode: Boolean = false
        var apiBaseUrl: String? = null
        var assignmentLogger: AssignmentLogger? = null
        var configStore: ConfigurationStore? = null

        /** Completes with the configuration to start from, or null for none. */
        var initialConfiguration: CompletableFuture<Configuration?>? = null

        /**
         * Builds the client and makes it [instance], then starts it from [initialConfiguration]. Outside
         * offline mode a first configuration would have to be fetched, which cannot be done: the future then
         * fails with an [EppoInitializationException] inside a RuntimeException.
         */
        fun buildAndInitAsync(): CompletableFuture<EppoClient> {
            val store = configStore ?: ConfigurationStore(application, sdkKey.take(8))
            val client = EppoClient(store, assignmentLogger)
            instance = client
            val initial = initialConfiguration ?: CompletableFuture.completedFuture(null)
            return initial.thenApply { configuration ->
                configuration?.let { store.saveConfiguration(it) }
                if (!offlineMode) {
                    throw RuntimeException(EppoInitializationException("No flag configuration can be fetched from ${apiBaseUrl ?: "the default host"}"))
                }
                client
            }
        }
    }

    companion object {
        const val TAG: String = "EppoClient"

        /** The client most recently built. */
        @JvmStatic
        lateinit var instance: EppoClient
            private set
    }
}
