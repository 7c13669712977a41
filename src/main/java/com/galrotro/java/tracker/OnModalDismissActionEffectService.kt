/*
 * Builds a deferred "modal:dismiss" analytics effect. The returned suspend lambda casts its
 * callback to AnalyticsActionTrackerImpl and tracks a map built from the arguments. MetroFactory
 * builds the service from the tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnModalDismissActionEffectService(
  public val actionCallback: OnModalDismissAction,
) {
  /**
   * schema_version 1.3.0 is always sent, along with modal_type and ui_origin taken from the enums'
   * serializedName. item_id and version_id are sent only when non-null, so leaving them at their
   * defaults drops those keys.
   */
  public fun modalDismissEffect(
    modalType: TsmEnumModalModalType,
    uiOrigin: TsmEnumModalUiOrigin,
    itemId: String? = null,
    versionId: String? = null,
  ): suspend CoroutineScope.(AnalyticsEffectHandler) -> Unit = {
    val serviceClass = actionCallback as AnalyticsActionTrackerImpl
    serviceClass.actionTracker.track(ArbitraryTrackerAction(arrayOf(
      "schema_version" to "1.3.0",
      "modal_type" to modalType.serializedName,
      "ui_origin" to uiOrigin.serializedName,
      if (itemId !=null) Pair("item_id", itemId.toString()) else null,
      if (versionId !=null) Pair("version_id", versionId.toString()) else null,
    ).filterNotNull().toMap(), "modal:dismiss"))
  }

  @Deprecated("")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnModalDismissActionEffectService> {
    override fun invoke(): OnModalDismissActionEffectService {
      val actionCallbackInstance = actionCallback()
      return OnModalDismissActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
