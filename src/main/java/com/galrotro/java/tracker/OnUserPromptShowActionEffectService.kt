/*
 * Builds deferred tracking effects for the "user:prompt:show" event: the factory obtains a tracker
 * and wraps it in the service, and the service returns a suspend lambda that, when run, collects
 * the event properties and passes them to the tracker.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserPromptShowActionEffectService internal constructor(private val actionCallback: OnUserPromptShowAction) {
    public fun userPromptShowEffect(
      promptType: TsmEnumUserPromptPromptType,
      promptId: String? = null,
      promptStyleType: String? = null,
      uiOrigin: TsmEnumUserPromptUiOrigin,
    ): suspend (CoroutineScope, @JvmSuppressWildcards Any.() -> Unit) -> Unit {
      return { _, _ ->
        val action = actionCallback as AnalyticsActionTrackerImpl
        // Absent optional values and the fixed null slots are removed by filterNotNull, so a call
        // with only the required arguments yields schema_version, prompt_type and ui_origin.
        val eventProperties = arrayOf<Pair<String, String>?>(
        "schema_version" to "1.7.4",
        "prompt_type" to promptType.serializedName,
        promptId?.let { "prompt_id" to it.toString() },
        null,
        null,
        null,
        promptStyleType?.let { "prompt_style_type" to it.toString() },
        "ui_origin" to uiOrigin.serializedName,
        null,
        ).filterNotNull().toMap()

        action.actionTracker::track.invoke(
            ArbitraryTrackerAction(eventProperties, "user:prompt:show")
        )
      }
    }

    public class MetroFactory(listener: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory) : Provider<Any> {
        private val actionCallback = listener

        override fun invoke(): Any {
            // Each invoke builds a new service around a freshly provided tracker, which must also
            // implement OnUserPromptShowAction for this cast to succeed.
            val action = actionCallback() as OnUserPromptShowAction
            return OnUserPromptShowActionEffectService(action)
        }
    }
}
