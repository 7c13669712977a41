package com.galrotro.android.app

import androidx.compose.runtime.Composable
import com.galrotro.android.reviewprompt.presentation.props.ReviewPromptProps
import com.galrotro.android.reviewprompt.view.ReviewPromptComposables

/**
 * The in-app pre-prompt sheet: [onFeedback] runs once the sheet closed through its review button,
 * [onDismiss] once it closed any other way.
 */
@Composable
internal fun ReviewPrePrompt(
    onFeedback: () -> Unit,
    onDismiss: () -> Unit,
) {
    ReviewPromptComposables.Sheet(
        ReviewPromptProps(
            onLeaveReviewClicked = onFeedback,
            onNotNowClicked = onDismiss,
        ),
    )
}
