/*
 * Records a user dismissing a prompt as an analytics event and mirrors the accept service except
 * for the schema version and action name. Calling the effect function only captures its arguments;
 * the track call happens when the returned suspend lambda is invoked on a CoroutineScope.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserPromptDismissActionEffectService(
    val actionCallback: OnUserPromptDismissAction
) {

    @Deprecated("This class won't be available soon. It is kept for backwards compatibility for legacy actions that don't have explicit dependency graph declarations. Consider declaring and depending on a dependency graph for this Action instead.")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
    ) : Provider<OnUserPromptDismissActionEffectService> {

        /**
         * Casts the provider's result, so an object that does not implement
         * OnUserPromptDismissAction makes this throw ClassCastException.
         */
        override fun invoke(): OnUserPromptDismissActionEffectService {
            return OnUserPromptDismissActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserPromptDismissAction
            )
        }
    }

    /**
     * Both optional ids default to null and are then dropped, so a call with only promptType and
     * uiOrigin sends three properties.
     */
    fun userPromptDismissEffect(
        promptType: TsmEnumUserPromptPromptType,
        promptId: String? = null,
        promptStyleType: String? = null,
        uiOrigin: TsmEnumUserPromptUiOrigin
    ): suspend CoroutineScope.(dispatch: (Any?) -> Unit) -> Unit = { _ -> (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            props = arrayOf(
                "schema_version" to "1.5.4",
                "prompt_type" to promptType.serializedName,
                promptId?.let { "prompt_id" to it.toString() },
                promptStyleType?.let { "prompt_style_type" to it.toString() },
                "ui_origin" to uiOrigin.serializedName,
            ).filterNotNull().toMap(),
            action = "user:prompt:dismiss"
        )
    ) }
}
