/*
 * Turns a login error into an analytics event: userLoginErrorEffect captures its arguments in a
 * suspend lambda that, when run, builds a string property map and passes it to the tracker reached
 * through actionCallback under action user:login:error. MetroFactory builds the service from a
 * Metro provider of AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserLoginErrorActionEffectService(
  actionCallback: OnUserLoginErrorAction,
) {
  public val actionCallback: OnUserLoginErrorAction

  init {
    this.actionCallback = actionCallback
  }

  /**
   * Nothing is tracked until the returned lambda runs, and its function argument is ignored.
   * actionCallback must be an AnalyticsActionTrackerImpl at run time, because the lambda casts it
   * to reach actionTracker.
   */
  public fun userLoginErrorEffect(
    errorCode: Long,
    errorMessage: String,
    credentialSource: TsmEnumUserLoginCredentialSource,
    uiOrigin: TsmEnumUserLoginUiOrigin?,
    twofaMode: TsmEnumUserTwofaMode?,
  ): suspend CoroutineScope.(
    (Any) -> Unit
  ) -> Unit {
    return {
      val properties = buildMap {
        put("schema_version", "1.5.14")
        put("error_code", errorCode.toString())
        put("error_message", errorMessage.toString())
        put("account_type", "email")
        put("credential_source", credentialSource.serializedName)
        // A null uiOrigin or twofaMode leaves its key out. With both null the map holds five keys,
        // for example error_code "401" for 401L.
        uiOrigin?.let {
          put("ui_origin", uiOrigin.serializedName)
        }
        twofaMode?.let {
          put("twofa_mode", twofaMode.serializedName)
        }

      }

      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
          props = properties,
          action = "user:login:error",
        )
      )
    }
  }

  @Deprecated(message = "Optimized and renamed for internal use")
  public class MetroFactory(
    public val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnUserLoginErrorActionEffectService> {
    public override operator fun invoke(): OnUserLoginErrorActionEffectService {
      // This relies on the provided tracker also implementing OnUserLoginErrorAction, and the cast
      // is checked when invoke runs.
      val actionCallbackInstance = actionCallback.invoke() as OnUserLoginErrorAction
      return OnUserLoginErrorActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
