/*
 * Records a user accepting a prompt as an analytics event. The factory takes a tracker from its
 * provider and casts it to this interface when building the service. When the returned effect
 * lambda runs, it casts the same object to AnalyticsActionTrackerImpl and sends one action.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserPromptAcceptActionEffectService(
    val actionCallback: OnUserPromptAcceptAction
) {

    @Deprecated("This class won't be available soon. It is kept for backwards compatibility for legacy actions that don't have explicit dependency graph declarations. Consider declaring and depending on a dependency graph for this Action instead.")
    class MetroFactory(
        val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory
    ) : Provider<OnUserPromptAcceptActionEffectService> {

        /**
         * Each invoke calls the provider again and wraps the result; an object that does not
         * implement OnUserPromptAcceptAction throws ClassCastException.
         */
        override fun invoke(): OnUserPromptAcceptActionEffectService {
            return OnUserPromptAcceptActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserPromptAcceptAction
            )
        }
    }

    /**
     * For example, promptId "p1" with a null promptStyleType gives only schema_version,
     * prompt_type, prompt_id and ui_origin, because the null style pair is filtered out.
     */
    fun userPromptAcceptEffect(
        promptType: TsmEnumUserPromptPromptType,
        promptId: String? = null,
        promptStyleType: String? = null,
        uiOrigin: TsmEnumUserPromptUiOrigin
    ): suspend CoroutineScope.(dispatch: (Any?) -> Unit) -> Unit = { _ -> (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
            props = arrayOf(
                "schema_version" to "1.6.7",
                "prompt_type" to promptType.serializedName,
                promptId?.let { "prompt_id" to it.toString() },
                promptStyleType?.let { "prompt_style_type" to it.toString() },
                "ui_origin" to uiOrigin.serializedName,
            ).filterNotNull().toMap(),
            action = "user:prompt:accept"
        )
    ) }
}
