/*
 * Flag for whether the review prompt is blocked; implementers default to false.
 */
package com.galrotro.android.contract

interface ReviewPromptSurface {
    val isReviewPromptBlocked: Boolean
        get() = false
}
