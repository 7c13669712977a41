package com.galrotro.java.tracker

/**
 * Tracks when a user taps to move on to the next step in the prompt for lightweight post-submit feedback
 *
 */
interface OnUserFeedbackNextAction {
    fun onUserFeedbackNextAction(uiOrigin: TsmEnumUserFeedbackUiOrigin? = null)
}
