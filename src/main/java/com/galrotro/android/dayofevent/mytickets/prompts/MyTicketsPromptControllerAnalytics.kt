/*
 * Reports a content prompt being dismissed or accepted, and hands implementations the whole prompt
 * object for each event.
 */
package com.galrotro.android.dayofevent.mytickets.prompts

import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt

internal interface MyTicketsPromptControllerAnalytics {
  fun promptDismiss(
    prompt: MyTicketsBuzzfeedContentPrompt,
  )

  fun promptAccept(
    prompt: MyTicketsBuzzfeedContentPrompt,
  )
}
