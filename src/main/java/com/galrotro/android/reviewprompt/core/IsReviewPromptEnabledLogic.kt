/*
 * Contract for a suspendable check of whether the review prompt is enabled.
 */
package com.galrotro.android.reviewprompt.core

interface IsReviewPromptEnabledLogic {
    suspend operator fun invoke(): Boolean
}
