package com.galrotro.android.playstoreprompt

import com.airbnb.mvrx.MvRxState

/**
 * With both defaults the state starts on the Initial dialog and with no route.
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
         * Only title and negativeButton are overridden, so body and positiveButton keep -1 and
         * this variant shows neither.
         */
        data class Initial(
            override val title: Int = R.string.galrotro_rating_dialog_ui_initial_title,
            override val negativeButton: Int = R.string.galrotro_rating_dialog_ui_initial_negative_button,
        ) : DialogState()

        /**
         * Negative and Positive override all four texts, so every slot holds a string resource id.
         */
        data class Negative(
            override val title: Int = R.string.galrotro_rating_dialog_ui_negative_title,
            override val body: Int = R.string.galrotro_rating_dialog_ui_negative_body,
            override val positiveButton: Int = R.string.galrotro_rating_dialog_ui_negative_positive_button,
            override val negativeButton: Int = R.string.galrotro_rating_dialog_ui_negative_negative_button,
        ) : DialogState()

        data class Positive(
            override val title: Int = R.string.galrotro_rating_dialog_ui_positive_title,
            override val body: Int = R.string.galrotro_rating_dialog_ui_positive_body,
            override val positiveButton: Int = R.string.galrotro_rating_dialog_ui_positive_positive_button,
            override val negativeButton: Int = R.string.galrotro_rating_dialog_ui_positive_negative_button,
        ) : DialogState()
    }

    sealed class Route {
        object PlayStore : Route()
        data class Email(val advertisingId: String) : Route()
        data class Dismiss(val explicit: Boolean) : Route()
    }
}
