/*
 * Tracks a failed attempt to disable two-factor authentication as the action
 * "user:twofa:disable:error". The returned suspend lambda sends the schema version, the error code
 * and the error message, plus the two-factor mode when one is known. The nested factory gets its
 * object from a provider of AnalyticsActionTrackerImpl and casts it to the action interface.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserTwofaDisableErrorActionEffectService(
    private val actionCallback: OnUserTwofaDisableErrorAction,
) {
    /**
     * Nothing is tracked until the returned lambda runs. Its argument must be an
     * AnalyticsActionTrackerImpl, or the cast throws.
     */
    @OptIn(ExperimentalStdlibApi::class)
    public fun userTwofaDisableErrorEffect(
        errorCode: Long,
        errorMessage: String,
        twofaMode: TsmEnumUserTwofaMode?,
    ): suspend CoroutineScope.(actionCallback: (Any) -> Unit) -> Unit = {
        (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
            ArbitraryTrackerAction(
                props = buildMap {
                    put(
                        key = "schema_version",
                        value = "1.0.0",
                    )
                    put(
                        key = "error_code",
                        value = errorCode.toString(),
                    )
                    put(
                        key = "error_message",
                        value = errorMessage.toString(),
                    )
                    // The twofa_mode entry is added only for a non-null mode, so the map holds
                    // three or four entries.
                    if (twofaMode != null) {
                        put(
                            key = "twofa_mode",
                            value = twofaMode.serializedName,
                        )
                    }
                },
                action = "user:twofa:disable:error",
            ),
        )
    }

    /**
     * The provider's AnalyticsActionTrackerImpl is cast to OnUserTwofaDisableErrorAction. Unless
     * that class implements the interface, invoke throws ClassCastException.
     */
    @Deprecated(message = "This class is deprecated.")
    public class MetroFactory(
        private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
    ) : Provider<OnUserTwofaDisableErrorActionEffectService> {
        override operator fun invoke(): OnUserTwofaDisableErrorActionEffectService =
            OnUserTwofaDisableErrorActionEffectService(
                actionCallback.invoke() as OnUserTwofaDisableErrorAction
            )
    }
}
