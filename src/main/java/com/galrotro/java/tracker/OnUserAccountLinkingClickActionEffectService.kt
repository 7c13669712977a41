/*
 * Records an account-linking click. userAccountLinkingClickEffect returns a suspend lambda that,
 * when run, casts the callback to AnalyticsActionTrackerImpl. It then hands the arguments to that
 * class's onUserAccountLinkingClickAction instead of building an event map itself.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserAccountLinkingClickActionEffectService(
  private val actionCallback: OnUserAccountLinkingClickAction,
) {
  public fun userAccountLinkingClickEffect(
    type: TsmEnumUserAccountLinkingPromptType,
    displayValue: String? = null,
    promptStyleType: String? = null,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    with(actionCallback as AnalyticsActionTrackerImpl) {
      // The UI origin is fixed to EVENT_TICKETS, so callers choose only the prompt type and the
      // optional fields.
      onUserAccountLinkingClickAction(type, TsmEnumUserAccountLinkingUiOrigin.EVENT_TICKETS, displayValue, promptStyleType)
    }
  }

  @Deprecated("Provided for Metro. Do not use directly.")
  public class MetroFactory(
    private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<Any> {
    override fun invoke(): Any =
        OnUserAccountLinkingClickActionEffectService(actionCallback() as
        OnUserAccountLinkingClickAction)
  }
}
