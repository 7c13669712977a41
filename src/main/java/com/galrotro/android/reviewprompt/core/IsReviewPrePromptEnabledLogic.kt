/*
 * Contract for a suspendable check of whether the pre-prompt is enabled.
 */
package com.galrotro.android.reviewprompt.core

interface IsReviewPrePromptEnabledLogic {
    suspend operator fun invoke(): Boolean
}
