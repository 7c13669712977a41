/*
 * Records the onboarding "next" analytics event. A Metro provider builds the service from the
 * analytics tracker factory. Each time the effect lambda runs, it sends one fixed event with
 * constant properties.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserOnboardingNextActionEffectService internal constructor(
    private val actionCallback: OnUserOnboardingNextAction,
) {
    /**
     * Calling this sends nothing; the event is tracked only when the returned lambda runs, and the
     * lambda ignores its function argument. listOfNotNull drops the null entry, so the props map
     * has three keys.
     */
    fun userOnboardingNextEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                action = "user:onboarding:next",
                props =
                  listOfNotNull(
                    "schema_version" to "1.3.2",
                    "onboarding_type" to "intro",
                    null,
                    "ui_origin" to "home",

                  ).toMap(),
            )
        )
    }

    @Deprecated("")
    class MetroFactory(
        private val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
    ) : Provider<OnUserOnboardingNextActionEffectService> {
        override fun invoke(): OnUserOnboardingNextActionEffectService {
            return OnUserOnboardingNextActionEffectService(
                actionCallback = actionCallback.invoke() as OnUserOnboardingNextAction,
            )
        }
    }

}
