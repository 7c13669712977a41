/*
 * Records the showing of the login splash as the analytics action user:login_splash:show, with a
 * schema version and an optional UI origin. MetroFactory builds the service from a Metro provider
 * of AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserLoginSplashShowActionEffectService(
  actionCallback: OnUserLoginSplashShowAction,
) {
  public val actionCallback: OnUserLoginSplashShowAction

  init {
    this.actionCallback = actionCallback
  }

  /**
   * Tracking happens only when the returned lambda runs. That lambda ignores its function argument
   * and casts actionCallback to AnalyticsActionTrackerImpl, so actionCallback must be that class.
   */
  public fun userLoginSplashShowEffect(origin: TsmEnumUserLoginSplashUiOrigin?):
      suspend CoroutineScope.((Any) -> Unit) -> Unit {
    return {
      val properties = buildMap {
        put("schema_version", "1.0.13")
        // With a null origin, the event carries schema_version alone.
        origin?.let {
          put("ui_origin", it.serializedName)
        }

      }

      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
          props = properties,
          action = "user:login_splash:show",
        )
      )
    }
  }

  @Deprecated(message = "Optimized and renamed for internal use")
  public class MetroFactory(
    public val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnUserLoginSplashShowActionEffectService> {
    public override operator fun invoke(): OnUserLoginSplashShowActionEffectService {
      // This needs the provided tracker to implement OnUserLoginSplashShowAction.
      val actionCallbackInstance = actionCallback.invoke() as OnUserLoginSplashShowAction
      return OnUserLoginSplashShowActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
