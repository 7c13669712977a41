package com.galrotro.java.tracker

/**
 * Tracks the end of a content upload attempt with its outcome and duration.
 */
public interface OnUgcUploadAttemptCompletedAction {
    fun onUgcUploadAttemptCompletedAction(
        outcome: TsmEnumUgcUploadOutcome,
        uploadDuration: Long,
        errorMessage: String? = null
    )
}
