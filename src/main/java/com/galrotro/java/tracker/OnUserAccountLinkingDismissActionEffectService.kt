/*
 * Records dismissal of an account-linking prompt. userAccountLinkingDismissEffect returns a
 * suspend lambda that, when run, sends user:account_linking:dismiss through the tracker of the
 * AnalyticsActionTrackerImpl that the callback is cast to. MetroFactory builds the service from a
 * Provider of that class.
 */
package com.galrotro.java.tracker

import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope

public class OnUserAccountLinkingDismissActionEffectService(
  private val actionCallback: OnUserAccountLinkingDismissAction,
) {
  /**
   * Neither optional value has a default, so callers must pass both, even as null.
   */
  public fun userAccountLinkingDismissEffect(
    type: TsmEnumUserAccountLinkingPromptType,
    displayValue: String?,
    promptStyleType: String?,
  ): suspend CoroutineScope.((Any?) -> Unit) -> Unit = {
    with(actionCallback as AnalyticsActionTrackerImpl) {
      // A null optional value drops its key, leaving three attributes when both are null.
      actionTracker.track(
        ArbitraryTrackerAction(
          arrayOf<Pair<String, String>?>(
            "schema_version" to "1.0.5",
            "prompt_type" to type.serializedName,
            "ui_origin" to "event_tickets",
            displayValue?.let { "display_value" to it.toString() },
            promptStyleType?.let { "prompt_style_type" to it.toString() },
          ).filterNotNull().toMap(),
          "user:account_linking:dismiss",
        ),
      )
    }
  }

  @Deprecated("Provided for Metro. Do not use directly.")
  public class MetroFactory(
    private val actionCallback: Provider<AnalyticsActionTrackerImpl>,
  ) : Provider<Any> {
    override fun invoke(): Any =
        OnUserAccountLinkingDismissActionEffectService(actionCallback() as
        OnUserAccountLinkingDismissAction)
  }
}
