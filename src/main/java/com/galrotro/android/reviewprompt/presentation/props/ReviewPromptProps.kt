/*
 * Callbacks for the review prompt's leave-review and not-now actions.
 */
package com.galrotro.android.reviewprompt.presentation.props

data class ReviewPromptProps(
    val onLeaveReviewClicked: () -> Unit,
    val onNotNowClicked: () -> Unit,
)
