/*
 * Holds the review prompt's state: which dialog variant is shown and an optional route to take
 * next. Each dialog variant supplies string resource ids for its texts as constructor defaults.
 */
package com.galrotro.android.playstoreprompt

import com.airbnb.mvrx.MvRxState

/**
 * With no arguments, the state starts on the Initial dialog with no route.
 */
data class PlayStoreReviewState(
    val dialogState: DialogState = DialogState.Initial(),
    val route: Route? = null,
) : MvRxState {
    sealed class DialogState {
        // -1 marks a text the dialog variant does not show
        open val title: Int = -1
        open val body: Int = -1
        open val positiveButton: Int = -1
        open val negativeButton: Int = -1

        /**
         * Initial overrides only the title and negative button, so its body and positive button
         * stay at -1.
         */
        data class Initial(
            override val title: Int = R.string.playstorereview_title,
            override val negativeButton: Int = R.string.galrotro_no,
        ) : DialogState()

        /**
         * Negative and Positive override all four texts, so none of them is -1.
         */
        data class Negative(
            override val title: Int = R.string.playstorereview_feedback_title,
            override val body: Int = R.string.playstorereview_feedback_body,
            override val positiveButton: Int = R.string.playstorereview_feedback_yes,
            override val negativeButton: Int = R.string.playstorereview_feedback_no,
        ) : DialogState()

        data class Positive(
            override val title: Int = R.string.playstorereview_review_title,
            override val body: Int = R.string.playstorereview_review_body,
            override val positiveButton: Int = R.string.playstorereview_review_yes,
            override val negativeButton: Int = R.string.playstorereview_review_no,
        ) : DialogState()
    }

    sealed class Route {
        object PlayStore : Route()
        /**
         * Only this route carries data beyond its type: an advertising id string.
         */
        data class Email(val advertisingId: String) : Route()
        /**
         * Dismiss records in a flag whether the dismissal was explicit.
         */
        data class Dismiss(val explicit: Boolean) : Route()
    }
}
