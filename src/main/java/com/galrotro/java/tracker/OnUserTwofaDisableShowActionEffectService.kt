/*
 * Tracks the two-factor disable screen being shown, as the action "user:twofa:disable:show". The
 * returned suspend lambda sends schema version "1.0.1" and the serialized two-factor mode. The
 * factory casts a provided AnalyticsActionTrackerImpl to the action interface.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserTwofaDisableShowActionEffectService(
    private val actionCallback: OnUserTwofaDisableShowAction,
) {
    /**
     * Building the lambda tracks nothing. When it runs, its argument must be an
     * AnalyticsActionTrackerImpl, or the cast throws.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public fun userTwofaDisableShowEffect(twofaMode: TsmEnumUserTwofaMode):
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
                action = "user:twofa:disable:show",
            ),
        )
    }

    /**
     * invoke succeeds only if AnalyticsActionTrackerImpl implements OnUserTwofaDisableShowAction.
     * Otherwise the cast throws ClassCastException.
     */
    @Deprecated(message = "This class is deprecated.")
    public class MetroFactory(
        private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
    ) : Provider<OnUserTwofaDisableShowActionEffectService> {
        override operator fun invoke(): OnUserTwofaDisableShowActionEffectService =
            OnUserTwofaDisableShowActionEffectService(
                actionCallback.invoke() as OnUserTwofaDisableShowAction
            )
    }
}
