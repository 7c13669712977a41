/*
 * Builds a deferred "modal:item:click" analytics effect whose suspend lambda casts its callback to
 * AnalyticsActionTrackerImpl and tracks a string map. MetroFactory creates the service from the
 * tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnModalItemClickActionEffectService(
  public val actionCallback: OnModalItemClickAction,
) {
  /**
   * uiOrigin is the same TsmEnumModalUiOrigin type the dismiss service takes. schema_version
   * 1.2.0, modal_type, item_type and ui_origin are always in the map. item_id and version_id
   * appear only when given; for example, itemId "x" alone adds item_id x.
   */
  public fun modalItemClickEffect(
    modalType: TsmEnumModalItemModalType,
    itemType: TsmEnumModalItemItemType,
    uiOrigin: TsmEnumModalUiOrigin,
    itemId: String? = null,
    versionId: String? = null,
  ): suspend CoroutineScope.(AnalyticsEffectHandler) -> Unit = {
    val serviceClass = actionCallback as AnalyticsActionTrackerImpl
    serviceClass.actionTracker.track(ArbitraryTrackerAction(arrayOf(
      "schema_version" to "1.2.0",
      "modal_type" to modalType.serializedName,
      "item_type" to itemType.serializedName,
      "ui_origin" to uiOrigin.serializedName,
      if (itemId !=null) Pair("item_id", itemId.toString()) else null,
      if (versionId !=null) Pair("version_id", versionId.toString()) else null,
    ).filterNotNull().toMap(), "modal:item:click"))
  }

  @Deprecated("")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnModalItemClickActionEffectService> {
    override fun invoke(): OnModalItemClickActionEffectService {
      val actionCallbackInstance = actionCallback()
      return OnModalItemClickActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
