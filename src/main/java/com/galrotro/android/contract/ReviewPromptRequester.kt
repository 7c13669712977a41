package com.galrotro.android.contract

/**
 * Asks for the in-app review prompt to be shown when the app judges the moment right.
 */
interface ReviewPromptRequester {
    fun requestReviewPrompt()
}
