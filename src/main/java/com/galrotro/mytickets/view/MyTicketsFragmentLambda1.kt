/*
 * Holds the fragment-side steps of the tickets screen, with classId choosing the step and
 * interactor holding the fragment or a State the step acts on. One step builds the starting Model
 * from the fragment arguments. Another turns a MyTicketsViewModel into adapter items and returns
 * both as a pair, and a third takes a pair of that shape and drives the multi-state view, refresh
 * spinner and item list from it. The remaining steps set the button bar, publish Props into the
 * fragment, or test whether a toast is hidden.
 */
package com.galrotro.mytickets.view

import android.os.Parcelable

import androidx.compose.runtime.State

import com.galrotro.android.R
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.checkHasContent
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.tracePossibleCause
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.mytickets.legacy.MyTicketsItemSpec
import com.galrotro.mytickets.legacy.MyTicketsItemSpecTransformer
import com.galrotro.mytickets.legacy.mvp.MyTicketsViewModel
import com.galrotro.mytickets.presentation.Model
import com.galrotro.mytickets.presentation.Props
import com.galrotro.parties.presentation.PartiesOverviewGuestOperationResultNews
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps

class MyTicketsFragmentLambda1(
    val classId: Byte,
    val interactor: Any
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                interactor as MyTicketsFragment
                it as Parcelable
                // Both async fields start as Uninitialized. With no arguments bundle, the route is
                // null and the tooltip flag falls back to false, and a missing key also reads as
                // false through getBoolean.
                return Model(
                    toast = Async.Uninitialized,
                    parsedAccountLinkingRoute = interactor.arguments?.getParcelable<DayOfEventRoute.AccountLinking>(
                        "com.galrotro.android.extraKeys.DEEPLINK_MLB_ACCOUNT_LINKING"
                    ),
                    multiTransfer = Async.Uninitialized,
                    showTicketFabTooltip = interactor.arguments?.getBoolean(
                        "com.galrotro.android.extraKeys.DEEPLINK_SHOW_ADD_TICKETS_DIALOG"
                    ) ?: false,
                )
            }
            1 -> {
                interactor as MyTicketsFragment
                it as MyTicketsViewModel
                // the feature switch is resolved, but the button bar state does not depend on it
                interactor.dayOfEventFeatureSwitch
                // Both button bar flags are always true here, whatever the view model holds.
                interactor.buttonBarState.value = MyTicketsFragment.ButtonBarState(true, true)
                return Unit
            }
            2 -> {
                interactor as MyTicketsFragment
                val it = it as MyTicketsViewModel
                val context = interactor.requireContext()
                val listener = interactor._listener
                // The listener must be set before this step runs; a null listener ends the step
                // with IllegalStateException.
                if (listener == null) {
                    throw IllegalStateException("MyTicketsFragment MyTicketsItemSpecTransformer.Listener = null")
                }
                interactor.dayOfEventFeatureSwitch
                // A new transformer is built on each call, so it always uses the current context,
                // listener and badge flag.
                val myTicketsItemSpecTransformer = MyTicketsItemSpecTransformer(
                    context = context,
                    listener = listener,
                    interactor.isEventCancellationBadgeEnabled,
                )
                val transferAcceptModel = it.transferAcceptModel
                // All transfer inputs are read from transferAcceptModel, while the feed state and
                // removed ingestion ids come from the view model itself.
                val items = myTicketsItemSpecTransformer.convert(
                    buzzfeedState = it.buzzfeedProps,
                    transferAcceptState = transferAcceptModel.pendingAccepts,
                    transferDeclineState = transferAcceptModel.pendingDeclines,
                    transferAcknowledgeAcknowledgements = transferAcceptModel.acknowledgedAcknowledgements,
                    showTransferAcceptError = transferAcceptModel.showAcknowledgementErrors,
                    deletedTicketIngestionIds = it.removedIngestionIds,
                    enableAccept = transferAcceptModel.enableAccept,
                )
                // Returning the model together with its items lets the next step choose the view
                // state from the model and show exactly these items.
                return it to items
            }
            4 -> {
                interactor as MyTicketsFragment
                val it = it as Props
                interactor.props.value = it
                return Unit
            }
            3 -> {
                interactor as MyTicketsFragment
                val (model, adapterItems) = it as Pair<*, *>
                model as MyTicketsViewModel
                @Suppress("UNCHECKED_CAST")
                val items = adapterItems as List<MyTicketsItemSpec>
                val buzzState = model.buzzfeedProps
                val authState = model.authUser
                // The checks run in order, so a logged-out user gets the not-logged-in state
                // whatever the feed holds, and loading is matched only by equality with
                // AsyncProps.Loading.
                when {
                    authState == AuthUser.LOGGED_OUT -> {
                        interactor.binding.multiStateView.transitionTo(interactor.msvNotLoggedInId)
                    }
                    (buzzState == AsyncProps.Loading) -> interactor.binding.multiStateView.transitionTo(R.layout.sg_msv_content_state_content_loading)
                    (buzzState is AsyncProps.Success) -> {
                        val cardData = buzzState.data as BuzzfeedOutput
                        val hasContent = cardData.checkHasContent()
                        val state = cardData.state
                        when (state) {
                            is MyTicketsBuzzfeedState.Error -> when (hasContent) {
                                true -> {
                                    interactor.logger.e(MyTicketsFragment.TAG, "MyTicketsBuzzfeedState.Error", state.throwable)
                                    val view = interactor.binding.layoutCoordinator
                                    val snackbarErrorText = view.context.getString(R.string.sg_error_network_issue)
                                    val snackbarError = ViewUtils.makeErrorSnackbar(view, snackbarErrorText, 4000)
                                    interactor.anchoredToHost(snackbarError).show()
                                    interactor.binding.multiStateView.resetToContent()
                                }
                                else -> interactor.binding.multiStateView.transitionTo(R.layout.sg_msv_error_network)
                            }
                            else -> when (hasContent) {
                                // Any other feed state shows content when checkHasContent is true
                                // and the no-tickets layout when it is not.
                                true -> interactor.binding.multiStateView.resetToContent()
                                else -> interactor.binding.multiStateView.transitionTo(interactor.msvNoTicketsId)
                            }
                        }
                        // The swipe spinner stays on only while the feed state is Loading, so both
                        // error and content outcomes clear it.
                        interactor.binding.swipeRefresh.setRefreshing(state is MyTicketsBuzzfeedState.Loading)
                    }
                    (buzzState is AsyncProps.Failure) -> {
                        val serverError = interactor.restrictedApiFailureMapper.mapFromThrowable(buzzState.error as Throwable)
                        // Only a failure that tracePossibleCause links to
                        // UnauthorizedOrExpiredToken logs the user out; any other mapped failure
                        // shows the network error layout.
                        when (serverError.tracePossibleCause<GalroTroRestrictedApiFailureDomain.UnauthorizedOrExpiredToken>()) {
                            null -> interactor.binding.multiStateView.transitionTo(R.layout.sg_msv_error_network)
                            // an unauthorized or expired token: treat the user as logged out
                            else -> {
                                interactor.authLogoutController.logOut(false)
                                interactor.binding.multiStateView.transitionTo(interactor.msvNotLoggedInId)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Items are published after every view-state branch, so the list updates even
                // while an error or login layout is showing.
                interactor.items.value = items
                // This runs on each call after the items are set, so the postponed enter
                // transition is not released before the list has its items.
                interactor.startPostponedEnterTransition()
                return Unit
            }
            else -> {
                // Here interactor is a State holding a DesignSystemToastState. The result is true
                // exactly when that toast is not visible, and the news value itself is not read.
                interactor as State<*>
                it as PartiesOverviewGuestOperationResultNews
                return !(interactor.value as DesignSystemToastState).isVisible
            }
        }
    }
}
