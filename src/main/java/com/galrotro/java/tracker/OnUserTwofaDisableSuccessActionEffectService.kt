/*
 * Records the "user:twofa:disable:success" analytics action by building a property map and passing
 * it, with the action name, to the tracker reached through the injected callback. The effect casts
 * that callback to AnalyticsActionTrackerImpl, so it must be one. MetroFactory takes it from a
 * provider of that type.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

class OnUserTwofaDisableSuccessActionEffectService(
  private val actionCallback: OnUserTwofaDisableSuccessAction,
) {
  public fun userTwofaDisableSuccessEffect(twofaMode: TsmEnumUserTwofaMode? = null):
      suspend CoroutineScope.(Function1<Any?, Unit>) -> Unit = {
    val schema_version = Pair("schema_version", "1.0.0")
    val twofa_mode = if (twofaMode != null) {
      Pair("twofa_mode", twofaMode.serializedName)
    } else {
      null
    }

    (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(ArbitraryTrackerAction(props
        = listOf<Pair<String, String?>?>(schema_version, twofa_mode).filterNotNull().toMap(),
        action = "user:twofa:disable:success"), )
  }

  @Deprecated("Generated factory")
  public class MetroFactory(
    private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnUserTwofaDisableSuccessActionEffectService> {
    override fun invoke(): OnUserTwofaDisableSuccessActionEffectService =
        OnUserTwofaDisableSuccessActionEffectService(
        actionCallback.invoke() as OnUserTwofaDisableSuccessAction, )
  }
}
