/*
 * Records a login form submission as the analytics action user:login:submit. It always sends
 * credential_source and account_type, and sends email_username and ui_origin only when they are
 * non-null. MetroFactory builds the service from a Metro provider of AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserLoginSubmitActionEffectService(
  actionCallback: OnUserLoginSubmitAction,
) {
  public val actionCallback: OnUserLoginSubmitAction

  init {
    this.actionCallback = actionCallback
  }

  /**
   * The returned lambda does the tracking when it runs and ignores its function argument. It casts
   * actionCallback to AnalyticsActionTrackerImpl, so actionCallback must be that class at run
   * time.
   */
  public fun userLoginSubmitEffect(
    source: TsmEnumUserLoginCredentialSource,
    emailUsername: String?,
    origin: TsmEnumUserLoginUiOrigin?,
  ): suspend CoroutineScope.((Any) -> Unit) -> Unit {
    return {
      val properties = buildMap {
        put("schema_version", "1.3.12")
        put("credential_source", source.serializedName)
        put("account_type", "email")
        // With both optional arguments null, the map holds three keys: schema_version,
        // credential_source and account_type "email".
        emailUsername?.let {
          put("email_username", emailUsername.toString())
        }
        origin?.let {
          put("ui_origin", origin.serializedName)
        }

      }

      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
          props = properties,
          action = "user:login:submit",
        )
      )
    }
  }

  @Deprecated(message = "Optimized and renamed for internal use")
  public class MetroFactory(
    public val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnUserLoginSubmitActionEffectService> {
    public override operator fun invoke(): OnUserLoginSubmitActionEffectService {
      // The factory requires the provided tracker to implement OnUserLoginSubmitAction.
      val actionCallbackInstance = actionCallback.invoke() as OnUserLoginSubmitAction
      return OnUserLoginSubmitActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
