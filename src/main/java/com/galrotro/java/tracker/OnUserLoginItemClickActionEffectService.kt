/*
 * Records a login item click as the analytics action user:login:item:click, with the item's
 * serialized type and a fixed schema version as properties. MetroFactory builds the service from a
 * Metro provider of AnalyticsActionTrackerImpl.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserLoginItemClickActionEffectService(
  actionCallback: OnUserLoginItemClickAction,
) {
  public val actionCallback: OnUserLoginItemClickAction

  init {
    this.actionCallback = actionCallback
  }

  /**
   * The returned lambda tracks only when it runs and ignores its function argument. It casts
   * actionCallback to AnalyticsActionTrackerImpl, so actionCallback must be that class at run
   * time.
   */
  public fun userLoginItemClickEffect(type: TsmEnumUserLoginItemItemType):
      suspend CoroutineScope.((Any) -> Unit) -> Unit {
    return {
      val properties = buildMap {
        put("schema_version", "1.1.10")
        put("item_type", type.serializedName)
      }

      (actionCallback as AnalyticsActionTrackerImpl).actionTracker.track(
        ArbitraryTrackerAction(
          props = properties,
          action = "user:login:item:click",
        )
      )
    }
  }

  @Deprecated(message = "Optimized and renamed for internal use")
  public class MetroFactory(
    public val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<OnUserLoginItemClickActionEffectService> {
    public override operator fun invoke(): OnUserLoginItemClickActionEffectService {
      // This needs the provided tracker to implement OnUserLoginItemClickAction.
      val actionCallbackInstance = actionCallback.invoke() as OnUserLoginItemClickAction
      return OnUserLoginItemClickActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
