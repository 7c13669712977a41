/*
 * Tracks the submission of a two-factor disable request, as the action
 * "user:twofa:disable:submit". The returned suspend lambda sends schema version "1.0.1" and the
 * serialized two-factor mode. The factory casts a provided AnalyticsActionTrackerImpl to the
 * action interface.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserTwofaDisableSubmitActionEffectService(
    private val actionCallback: OnUserTwofaDisableSubmitAction,
) {
    /**
     * Building the lambda tracks nothing. When it runs, its argument must be an
     * AnalyticsActionTrackerImpl, or the cast throws.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public fun userTwofaDisableSubmitEffect(twofaMode: TsmEnumUserTwofaMode):
        suspend CoroutineScope.(actionCallback: (Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                props = buildMap {
                    put(
                        key = "schema_version",
                        value = "1.0.1",
                    )
                    put(
                        key = "twofa_mode",
                        value = twofaMode.serializedName,
                    )
                },
                action = "user:twofa:disable:submit",
            ),
        )
    }

    /**
     * invoke succeeds only if AnalyticsActionTrackerImpl implements
     * OnUserTwofaDisableSubmitAction. Otherwise the cast throws ClassCastException.
     */
    @Deprecated(message = "This class is deprecated.")
    public class MetroFactory(
        private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
    ) : Provider<OnUserTwofaDisableSubmitActionEffectService> {
        override operator fun invoke(): OnUserTwofaDisableSubmitActionEffectService =
            OnUserTwofaDisableSubmitActionEffectService(
                actionCallback.invoke() as OnUserTwofaDisableSubmitAction
            )
    }
}
