package com.galrotro.android.reviewprompt.view

import com.galrotro.java.tracker.OnUserFeedbackDismissAction
import com.galrotro.java.tracker.OnUserFeedbackNextAction
import com.galrotro.java.tracker.OnUserFeedbackShowAction
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Analytics for the review prompt's feedback dialog: show, next and dismiss actions.
 */
class ReviewPromptAnalytics private constructor() {

    /**
     * Holds the three tracker actions for the dialog's show, next and dismiss events.
     */
    class Impl(
        val onShow: OnUserFeedbackShowAction,
        private val onNext: OnUserFeedbackNextAction,
        private val onDismiss: OnUserFeedbackDismissAction,
    ) {

        /**
         * The pattern has no zone or offset field, so formatted times carry no zone.
         */
        companion object {
            // Local time, second precision.
            val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        }

        /**
         * Read once when the instance is built. A later change to the device's default zone is not
         * picked up.
         */
        val zone: ZoneId = ZoneId.systemDefault()
    }
}
