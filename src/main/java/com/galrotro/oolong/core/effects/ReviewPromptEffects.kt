package com.galrotro.oolong.core.effects

import com.galrotro.android.contract.ReviewPromptRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as an effect that asks the requester for the review prompt. It sends no message, so it fits
 * the effect type of any presentation.
 */
internal fun ReviewPromptRequester.asEffect(): suspend CoroutineScope.((Nothing) -> Unit) -> Unit = {
  this@asEffect.requestReviewPrompt()
}
