/*
 * Builds a deferred modal-show effect that, unlike the sibling services, assembles no map itself.
 * The lambda casts its callback to AnalyticsActionTrackerImpl and passes the four arguments to
 * that tracker's onModalShowAction. MetroFactory creates the service from the tracker provider.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnModalShowActionEffectService(
  public val actionCallback: OnModalShowAction,
) {
  /**
   * The arguments go positionally in the four-argument overload's order, with itemId placed before
   * uiOrigin.
   */
  public fun modalShowEffect(
    modalType: TsmEnumModalShowModalType,
    uiOrigin: TsmEnumModalShowUiOrigin,
    itemId: String? = null,
    versionId: String? = null,
  ): suspend CoroutineScope.(AnalyticsEffectHandler) -> Unit = {
    val serviceClass = actionCallback as AnalyticsActionTrackerImpl
    serviceClass.onModalShowAction(modalType,itemId,uiOrigin,versionId)
  }

  @Deprecated("")
  public class MetroFactory(
    public val actionCallback: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
  ) : Provider<OnModalShowActionEffectService> {
    override fun invoke(): OnModalShowActionEffectService {
      val actionCallbackInstance = actionCallback()
      return OnModalShowActionEffectService(actionCallback = actionCallbackInstance)
    }
  }
}
