/*
 * View model for a Play Store review prompt dialog, built on MvRx state. Click handlers only write
 * a new dialogState or route into the state. Two subscriptions in init react to those writes: one
 * retires each delivered route and logs explicit dismissals, the other reports every dialogState
 * to the controller. Analytics and the controller both receive screens through the toTrackerScreen
 * mapping.
 */
package com.galrotro.android.playstoreprompt

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.galrotro.advertising.AdvertisingInfoController
import com.galrotro.android.mvrx.SgMvRxViewModel
import com.galrotro.android.mvrx.SgMvRxViewModelFactory
import com.galrotro.android.playstoreprompt.analytics.PlayStoreReviewAnalytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Single

public class PlayStoreReviewViewModel @AssistedInject constructor(
    @Assisted initialState: PlayStoreReviewState,
    public val analytics: PlayStoreReviewAnalytics,
    public val controller: PlayStoreReviewController,
    public val advertisingInfoController: AdvertisingInfoController,
) : SgMvRxViewModel<PlayStoreReviewState, Unit>(initialState) {
    init {
        selectSubscribe(
            PlayStoreReviewState::route,
        ) { route: PlayStoreReviewState.Route? ->
            // Once a non-null route other than Dismiss has been delivered, replace it
            // with a non-explicit Dismiss route so it is not delivered again.
            if (route != null && route !is PlayStoreReviewState.Route.Dismiss) {
                // Writing this route fires this subscriber again, but a non-explicit Dismiss
                // matches neither branch, so the cycle stops after one pass.
                setState { copy(route = PlayStoreReviewState.Route.Dismiss(explicit = false)) }
            }

            // Track when the dialog is dismissed, if the route is a non-null Dismiss and it is an explicit
            // dialog dismiss.
            if (route is PlayStoreReviewState.Route.Dismiss && route.explicit) {
                // withState reads the dialogState current at dismissal, so a dismiss from the
                // Positive screen is logged as POSITIVE.
                withState {
                    analytics.feedbackModalDismiss(
                        it.dialogState.toTrackerScreen(),
                    )
                }
            }
        }

        // Runs once per distinct dialogState and tells the controller which screen was shown.
        selectSubscribe(
            PlayStoreReviewState::dialogState,
        ) { dialogState: PlayStoreReviewState.DialogState ->
            controller.onCriteriaChange(PlayStoreReviewController.CriteriaChange.DialogShown(dialogState.toTrackerScreen()))
        }
    }

    /**
     * This view model builds no UI model and returns Uninitialized for any state.
     */
    override fun buildUiModel(state: MvRxState): Async<Unit> = Uninitialized

    public fun thumbsUpClicked() {
        setState {
            copy(
                dialogState = PlayStoreReviewState.DialogState.Positive(),
            )
        }
    }

    public fun thumbsDownClicked() {
        setState {
            copy(
                dialogState = PlayStoreReviewState.DialogState.Negative(),
            )
        }
    }

    /**
     * After delivery, the init subscription replaces PlayStore with Dismiss(explicit = false).
     */
    public fun letsGoClicked() {
        setState {
            copy(
                route = PlayStoreReviewState.Route.PlayStore,
            )
        }
    }

    /**
     * This sets the same state as dontAskAgainClicked, so subscribers cannot tell the two actions
     * apart, and both are logged as an explicit dismissal.
     */
    public fun notNowClicked() {
        setState { copy(route = PlayStoreReviewState.Route.Dismiss(explicit = true)) }
    }

    public fun dontAskAgainClicked() {
        setState {
            copy(
                route = PlayStoreReviewState.Route.Dismiss(explicit = true),
            )
        }
    }

    public fun emailUsClicked(email: Single<String>) {
        // When the Single succeeds, the emitted string becomes an Email route. checkNotNull throws
        // if the success result carries no value.
        email.toObservable().executeOnSuccess { copy(route = PlayStoreReviewState.Route.Email(checkNotNull(it()))) }
    }

    /**
     * Cancelling only logs the dismissal and leaves route untouched.
     */
    public fun dialogCancelled() {
        withState {
            analytics.feedbackModalDismiss(
                it.dialogState.toTrackerScreen(),
            )
        }
    }

    private fun PlayStoreReviewState.DialogState.toTrackerScreen(): PlayStoreReviewAnalytics.Screen {
        // The when is exhaustive over the three DialogState subtypes, so adding a subtype will not
        // compile until it is mapped here.
        return when (this) {
            is PlayStoreReviewState.DialogState.Initial -> PlayStoreReviewAnalytics.Screen.ROOT
            is PlayStoreReviewState.DialogState.Positive -> PlayStoreReviewAnalytics.Screen.POSITIVE
            is PlayStoreReviewState.DialogState.Negative -> PlayStoreReviewAnalytics.Screen.NEGATIVE
        }
    }

    @AssistedFactory
    public interface Factory : SgMvRxViewModel.Factory<PlayStoreReviewState, Unit, PlayStoreReviewViewModel>

    public companion object :
        SgMvRxViewModelFactory<PlayStoreReviewState, Unit, PlayStoreReviewViewModel, PlayStoreReviewComponent, Factory>()
}
