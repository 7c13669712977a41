/*
 * Records display of an account-linking prompt. userAccountLinkingShowEffect returns a suspend
 * lambda that, when run, sends user:account_linking:show with schema 1.0.6 through the tracker of
 * the AnalyticsActionTrackerImpl that the callback is cast to. MetroFactory builds the service
 * from a Provider of that class.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserAccountLinkingShowActionEffectService(
  private val actionCallback: OnUserAccountLinkingShowAction,
) {
  public fun userAccountLinkingShowEffect(
    type: TsmEnumUserAccountLinkingPromptType,
    displayValue: String? = null,
    promptStyleType: String? = null,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    with(actionCallback as AnalyticsActionTrackerImpl) {
      // filterNotNull drops the two literal nulls and any absent optional value, so the map holds
      // three to five keys.
      actionTracker.track(
        ArbitraryTrackerAction(
          arrayOf<Pair<String, String>?>(
            "schema_version" to "1.0.6",
            "prompt_type" to type.serializedName,
            "ui_origin" to "event_tickets",
            displayValue?.let { "display_value" to it.toString() },
            promptStyleType?.let { "prompt_style_type" to it.toString() },
            null,
            null,
          ).filterNotNull().toMap(),
          "user:account_linking:show",
        ),
      )
    }
  }

  @Deprecated("Provided for Metro. Do not use directly.")
  public class MetroFactory(
    private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<Any> {
    override fun invoke(): Any =
        OnUserAccountLinkingShowActionEffectService(actionCallback() as OnUserAccountLinkingShowAction)
  }
}
