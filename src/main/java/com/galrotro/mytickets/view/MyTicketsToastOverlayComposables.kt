/*
 * Shows toasts at the bottom of the my-tickets screen in response to two news channels: party
 * guest results and MLB account-linking outcomes. Both channels write into one toast state
 * remembered here, and the single DesignSystemToast inside the Box draws whatever that state
 * holds. Each observer is started once from its own LaunchedEffect. Each observer is bound to the
 * current lifecycle owner and sends observation failures to the crash reporter's failsafe. Each
 * toast reports shown and dismissed events to the matching analytics object with a MY_TICKETS
 * origin.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalResources

import com.galrotro.android.R
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.mlbaccountlinking.presentation.MlbAccountLinkingNews
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.java.tracker.TsmEnumToastUiOrigin
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.PartiesOverviewGuestOperationResultNews
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.presentation.PartiesToastAnalytics.PartiesToastUiOrigin

/**
 * Each news observer is paired with its own analytics object. The parties observer's toasts go to
 * partiesToastAnalytics, and the MLB observer's toasts go to mlbToastAnalytics.
 */
@Composable
internal fun MyTicketsToastOverlayComposable(
    partiesNewsObserver: NewsObserver,
    partiesToastAnalytics: PartiesToastAnalytics,
    mlbNewsObserver: NewsObserver,
    mlbToastAnalytics: MlbAccountLinkingToastAnalytics,
) {
    // Captured during composition so that the later news callback can resolve string resources
    // outside composable scope.
    val resources = LocalResources.current
    // Both news channels call showToast on this one state, so parties and MLB toasts share a
    // single on-screen toast slot.
    val designSystemToastState = rememberDesignSystemToastState()
    // The parties news carries no origin, so the filter below lets every guest result through.
    // The toast's analytics report MY_TICKETS as their origin.

    val partiesLifecycleOwner = LocalLifecycleOwner.current
    // The lifecycle owner is read before the effect because composition locals can only be read in
    // composable code. Keying on Unit starts the observation when the composable enters
    // composition and keeps recomposition from restarting it.
    LaunchedEffect(Unit) {
        // The news channel is identified by the news type's qualified name
        partiesNewsObserver.observeNews<PartiesOverviewGuestOperationResultNews>(
            partiesLifecycleOwner,
            NewsChannelId(requireNotNull(PartiesOverviewGuestOperationResultNews::class.qualifiedName)),
            filter = { true },
            onNews = { news ->
                when (news) {
                    is PartiesOverviewGuestOperationResultNews.LeavePartySuccess -> {
                        // Only LeavePartySuccess produces a toast, and any other guest result news
                        // is ignored. The text is resolved once so that the message and all three
                        // analytics events report the same displayValue.
                        val leaveSuccessText = resources.getString(R.string.sg_parties_leave_flow_success)
                        // Every callback passes this news item's partyId, so each tracked event is
                        // tied to the party that was left. The close action records a
                        // click-dismiss, separate from the onDismissed event.
                        designSystemToastState.value.showToast(
                            message = leaveSuccessText,
                            onShown = {
                                partiesToastAnalytics.trackToastShow(
                                    uiOrigin = PartiesToastUiOrigin.MY_TICKETS,
                                    displayValue = leaveSuccessText,
                                    party_id = news.partyId,
                                )
                            },
                            style = DesignSystemToastStyle.Positive,
                            actionSpec = DesignSystemToastState.ActionSpec.Close(
                                onActionClick = {
                                    partiesToastAnalytics.trackToastClickDismiss(
                                        uiOrigin = PartiesToastUiOrigin.MY_TICKETS,
                                        displayValue = leaveSuccessText,
                                        party_id = news.partyId,
                                    )
                                },
                            ),
                            onDismissed = {
                                partiesToastAnalytics.trackToastDismiss(
                                    uiOrigin = PartiesToastUiOrigin.MY_TICKETS,
                                    displayValue = leaveSuccessText,
                                    party_id = news.partyId,
                                )
                            },
                        )
                    }
                }
            },
            onFailure = { news ->
                CrashReporter.crashReporter.failsafe(news.failure)
            }
        )
    }

    val mlbLifecycleOwner = LocalLifecycleOwner.current
    // Follows the same one-time, Unit-keyed setup as the parties effect, with its own lifecycle
    // owner read just above.
    LaunchedEffect(Unit) {
        mlbNewsObserver.observeNews<MlbAccountLinkingNews>(
            mlbLifecycleOwner,
            NewsChannelId(requireNotNull(MlbAccountLinkingNews::class.qualifiedName)),
            filter = { true },
            onNews = { news ->
                when (news) {
                    is MlbAccountLinkingNews.MlbAccountLinkingSuccess -> {
                        // The toast copy from the news serves as both the message and the
                        // analytics toastId. Two messages with identical text therefore share an
                        // id. The close action's handler is empty, so this toast tracks only shown
                        // and dismissed events.
                        designSystemToastState.value.showToast(
                            message = news.toastCopy,
                            onShown = {
                                mlbToastAnalytics.trackToastShown(
                                    toastId = news.toastCopy,
                                    origin = TsmEnumToastUiOrigin.MY_TICKETS,
                                )
                            },
                            style = DesignSystemToastStyle.Positive,
                            actionSpec = DesignSystemToastState.ActionSpec.Close(onActionClick = {}),
                            onDismissed = {
                                mlbToastAnalytics.trackToastDismissed(
                                    toastId = news.toastCopy,
                                    origin = TsmEnumToastUiOrigin.MY_TICKETS,
                                )
                            },
                        )
                    }

                    is MlbAccountLinkingNews.MlbAccountLinkingFailure -> {
                        // Identical to the success branch except for the Critical style.
                        designSystemToastState.value.showToast(
                            message = news.toastCopy,
                            onShown = {
                                mlbToastAnalytics.trackToastShown(
                                    toastId = news.toastCopy,
                                    origin = TsmEnumToastUiOrigin.MY_TICKETS,
                                )
                            },
                            style = DesignSystemToastStyle.Critical,
                            actionSpec = DesignSystemToastState.ActionSpec.Close(onActionClick = {}),
                            onDismissed = {
                                mlbToastAnalytics.trackToastDismissed(
                                    toastId = news.toastCopy,
                                    origin = TsmEnumToastUiOrigin.MY_TICKETS,
                                )
                            },
                        )
                    }
                }
            },
            onFailure = { news ->
                CrashReporter.crashReporter.failsafe(news.failure)
            }
        )
    }

    // Filling the whole space and aligning to BottomCenter pins the toast to the bottom edge,
    // inset by the layout margins.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paddingLayoutMargins(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The only place either channel's toasts are drawn. It renders the current value of the
        // shared state.
        DesignSystemToast(designSystemToastState.value)
    }
}
