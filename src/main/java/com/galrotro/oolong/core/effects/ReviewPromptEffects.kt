package com.galrotro.oolong.core.effects

import com.galrotro.android.app.ReviewPromptTriggerInitializer
import com.galrotro.android.contract.ReviewPromptRequester
import kotlinx.coroutines.CoroutineScope

/**
 * Throws ClassCastException when run unless the requester is a ReviewPromptTriggerInitializer.
 */
internal fun ReviewPromptRequester.asEffect(): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
  (this@asEffect as ReviewPromptTriggerInitializer).requestReviewPrompt()
}
