/*
 * Holds the injected analytics and prompt client, plus a relay of removed prompt ids that starts
 * as an empty set.
 */
package com.galrotro.android.dayofevent.mytickets.prompts

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import javax.inject.Inject

internal class MyTicketsPromptController @Inject constructor(
  val analytics: MyTicketsPromptControllerAnalytics,
  val promptClient: DayOfEventCompatPromptClient,
) {

  /**
   * A BehaviorRelay replays its latest set to each new subscriber, so late subscribers still see
   * current removals.
   */
  val removedPromptIds: BehaviorRelay<Set<String>> = BehaviorRelay.createDefault(emptySet())


  interface Listener
}
