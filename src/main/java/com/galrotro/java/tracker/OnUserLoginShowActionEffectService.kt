/*
 * Records the showing of the login screen as the analytics action user:login:show. It sends the
 * credential source every time and adds the UI origin when one is given. MetroFactory builds the
 * service from a Metro provider of AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserLoginShowActionEffectService(
  actionCallback: OnUserLoginShowAction,
) {
  public val actionCallback: OnUserLoginShowAction

  init {
    this.actionCallback = actionCallback
  }

  /**
   * Arguments are captured now and tracked only when the returned lambda runs. That lambda casts
   * actionCallback to AnalyticsActionTrackerImpl and ignores its own function argument.
   */
  public fun userLoginShowEffect(origin: TsmEnumLoginUiOrigin?,
      source: TsmEnumUserLoginCredentialSource):
      suspend CoroutineScope.((Any) -> Unit) -> Unit {
    return {
      val properties = buildMap {
        put("schema_version", "1.1.14")
        // With origin null, the map holds only schema_version and credential_source.
        origin?.let {
          put("ui_origin", origin.serializedName)
        }
        put("credential_source", source.serializedName)
      }

      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
          props = properties,
          action = "user:login:show",
        )
      )
    }
  }

  /**
   * The factory's invoke casts the provided tracker to OnUserLoginShowAction.
   */
  @Deprecated(message = "Optimized and renamed for internal use")
  public class MetroFactory(
    public val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnUserLoginShowActionEffectService> {
    public override operator fun invoke(): OnUserLoginShowActionEffectService {
      val actionCallbackInstance = actionCallback.invoke() as OnUserLoginShowAction
      return OnUserLoginShowActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
