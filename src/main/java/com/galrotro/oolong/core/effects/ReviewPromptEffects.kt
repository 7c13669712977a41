package com.galrotro.oolong.core.effects

import com.galrotro.android.contract.ReviewPromptRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as an effect that asks the requester for the review prompt.
 */
internal fun ReviewPromptRequester.asEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
  this@asEffect.requestReviewPrompt()
}
