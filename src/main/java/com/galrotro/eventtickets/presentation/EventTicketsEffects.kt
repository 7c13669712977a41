/*
 * Builds effects for the event tickets screen. Each effect is a suspend lambda, run in a
 * CoroutineScope, that receives a dispatch callback. The initial load dispatches Message.Loaded.
 * The two tracking effects ignore dispatch and only send an account-linking analytics event for
 * the given prompt type.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.java.tracker.TsmUserAccountLinkingError
import com.galrotro.java.tracker.TsmUserAccountLinkingSuccess

import kotlinx.coroutines.CoroutineScope

public class EventTicketsEffects(
  /**
   * Tracking implementation used to send events to analytics services.
   */
  public val analytics: ActionTracker,
) {

  /**
   * Dispatches [Message.Loaded].
   */
  public fun loadInitially(): suspend CoroutineScope.(dispatch: (message: Message) -> Unit) -> Unit = { dispatch ->
    dispatch(Message.Loaded)
  }

  /**
   * Calling this only builds the effect, and the error event is sent when the returned lambda
   * runs.
   */
  public fun trackAccountLinkingError(
    promptType: TsmEnumUserAccountLinkingPromptType,
  ): suspend CoroutineScope.(dispatch: (message: Message) -> Unit) -> Unit = {
    analytics.track(
      // The tracker fixes ui_origin to event_tickets.
      TsmUserAccountLinkingError(promptType)
    )
  }

  public fun trackAccountLinkingSuccess(
    promptType: TsmEnumUserAccountLinkingPromptType,
  ): suspend CoroutineScope.(dispatch: (message: Message) -> Unit) -> Unit = {
    analytics.track(
      // The tracker fixes ui_origin to event_tickets.
      TsmUserAccountLinkingSuccess(promptType)
    )
  }
}
