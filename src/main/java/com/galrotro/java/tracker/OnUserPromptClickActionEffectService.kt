/*
 * Records a user clicking a prompt as an analytics event, building the service through the same
 * provider-and-cast path as the other prompt services. Unlike them, the effect fixes prompt_type
 * and prompt_id to constants and takes only activity type, style and origin.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserPromptClickActionEffectService(
    val actionCallback: OnUserPromptClickAction
) {

    @Deprecated("This class won't be available soon. It is kept for backwards compatibility for legacy actions that don't have explicit dependency graph declarations. Consider declaring and depending on a dependency graph for this Action instead.")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
    ) : Provider<OnUserPromptClickActionEffectService> {

        /**
         * Throws ClassCastException if the provided tracker does not implement
         * OnUserPromptClickAction.
         */
        override fun invoke(): OnUserPromptClickActionEffectService {
            return OnUserPromptClickActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserPromptClickAction
            )
        }
    }

    /**
     * promptStyleType has no default, so callers must pass it explicitly; passing null leaves five
     * keys in the map. The lambda ignores dispatch.
     */
    fun userPromptClickEffect(
        activityType: TsmEnumUserPromptActivityType,
        promptStyleType: String?,
        uiOrigin: TsmEnumUserPromptUiOrigin
    ): suspend CoroutineScope.(dispatch: (Any?) -> Unit) -> Unit = { _ -> (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            props = arrayOf(
                "schema_version" to "1.0.6",
                "prompt_type" to "multi_purchase",
                "activity_type" to activityType.serializedName,
                "prompt_id" to "hoops_2026",
                promptStyleType?.let { "prompt_style_type" to it.toString() },
                "ui_origin" to uiOrigin.serializedName,
            ).filterNotNull().toMap(),
            action = "user:prompt:click"
        )
    ) }
}
