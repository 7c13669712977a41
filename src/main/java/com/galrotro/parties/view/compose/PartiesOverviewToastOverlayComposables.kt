/*
 * Shows the party overview's toasts for one event, along with their analytics. Parties news for
 * that event becomes red critical toasts, and messages posted by other screens become green
 * positive toasts. Both sources feed one remembered toast state, and the Box at the end draws it
 * at the bottom centre. Each toast logs analytics when it is shown, when its close action is
 * tapped and when it is dismissed, tagged with its text, a UI origin and the party id.
 */
package com.galrotro.parties.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalResources
import com.galrotro.android.R
import com.galrotro.android.analytics.crashing.ObservabilityForwardingCrashReporter
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.PartiesOverviewNews
import com.galrotro.parties.presentation.PartiesOverviewNews.Guest.LeavePartyFailed
import com.galrotro.parties.presentation.PartiesOverviewNews.Host.CancelPartyFailed
import com.galrotro.parties.presentation.PartiesOverviewNews.Host.UpdatePartyFailed
import com.galrotro.parties.presentation.PartiesOverviewNews.Host.UpdatePartyWarning
import com.galrotro.parties.presentation.PartiesToastAnalytics

@Composable
fun PartiesOverviewToastOverlayComposable(
    overviewNewsObserver: NewsObserver.Application,
    eventId: EventId,
    partyId: Long,
    partiesToastAnalytics: PartiesToastAnalytics,
) {
    val context = LocalContext.current
    val resources = LocalResources.current
    // This is the only toast state, kept across recompositions. Both LaunchedEffect blocks write
    // to it and the Box reads it, so news and messages share one toast slot.
    val toastState = rememberDesignSystemToastState()

    // The formatter's result can be null, which is why each failure branch below falls back to the
    // generic parties error string.
    val formatRestrictedApiFailure = context.createGalroTroRestrictedApiFailureDomainFormatter(
        networkErrorMessage = R.string.sg_error_network_issue_short,
        defaultErrorMessage = R.string.sg_error_unknown,
    )

    // News for any other event is ignored; the lambda is rebuilt only when eventId changes.
    val filter: (PartiesOverviewNews) -> Boolean = remember(eventId) {
        { news -> news.eventId == eventId }
    }

    // Both when expressions here produce a value, so together they must cover every news type. A
    // new news type needs both a text and an origin added before this compiles.
    val onNews: suspend (PartiesOverviewNews) -> Unit = { news ->

        val toastText = when (news) {
            is LeavePartyFailed -> formatRestrictedApiFailure.invoke(news.failure) ?: resources.getString(
                R.string.sg_parties_generic_error_toast
            )

            is CancelPartyFailed -> formatRestrictedApiFailure.invoke(news.failure) ?: resources.getString(
                R.string.sg_parties_generic_error_toast
            )

            is UpdatePartyFailed -> formatRestrictedApiFailure.invoke(news.failure) ?: resources.getString(
                R.string.sg_parties_generic_error_toast
            )

            is UpdatePartyWarning -> {
                // Warnings use fixed strings rather than the failure formatter. They still show in
                // the Critical style like the failures.
                when (news.type) {
                    UpdatePartyWarning.Type.HOST_ALL_TICKETS_CLAIMED -> context.getString(
                        R.string.sg_parties_host_all_tickets_claimed_warning_toast
                    )

                    UpdatePartyWarning.Type.HOST_NO_CLAIMED_TICKETS -> context.getString(
                        R.string.sg_parties_host_no_tickets_claimed_warning_toast
                    )
                }
            }
        }

        val origin = when (news) {
            is CancelPartyFailed -> PartiesToastAnalytics.PartiesToastUiOrigin.PARTIES_HOST_OVERVIEW
            is LeavePartyFailed -> PartiesToastAnalytics.PartiesToastUiOrigin.PARTIES_GUEST_OVERVIEW
            is UpdatePartyFailed -> PartiesToastAnalytics.PartiesToastUiOrigin.PARTIES_HOST_OVERVIEW
            is UpdatePartyWarning -> PartiesToastAnalytics.PartiesToastUiOrigin.PARTIES_HOST_OVERVIEW
        }

        toastState.value.showToast(
            message = toastText,
            onShown = { partiesToastAnalytics.trackToastShow(uiOrigin = origin, displayValue = toastText, party_id = partyId) },
            style = DesignSystemToastStyle.Critical,
            actionSpec = DesignSystemToastState.ActionSpec.Close {
                // The close tap is tracked separately from onDismissed, with the same origin, text
                // and party id.
                partiesToastAnalytics.trackToastClickDismiss(uiOrigin = origin, displayValue = toastText, party_id = partyId)
            },
            onDismissed = { partiesToastAnalytics.trackToastDismiss(uiOrigin = origin, displayValue = toastText, party_id = partyId) },
        )
    }

    // Observation failures are only reported, never shown to the user.
    val onFailure: suspend (NewsObservationFailureDomain) -> Unit = { domain ->
        (CrashReporter.crashReporter as ObservabilityForwardingCrashReporter)
            .failsafe((domain as NewsObservationFailureDomain.Impl).failure)
    }

    // Both observers below receive this same lifecycle owner.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so the effect starts once when the overlay enters composition and is
    // cancelled when it leaves. It is not restarted by recomposition.
    LaunchedEffect(Unit) {
        // The channel id is the fully qualified name of PartiesOverviewNews, so news only arrives
        // here if it is posted under that same name.
        overviewNewsObserver.observeNews(
            lifecycleOwner,
            NewsChannelId(requireNotNull(PartiesOverviewNews::class.qualifiedName)),
            filter,
            onNews,
            onFailure,
        )
    }

    // Messages posted by the screens opened from here (removing guests) show once the overview is
    // back, as positive toasts tracked with the analytics they were posted with.
    LaunchedEffect(Unit) {
        overviewNewsObserver.observeNewsMessages(lifecycleOwner) { message ->
            val toastData = message.messageText(resources)
            // The title and subtitle are joined on a newline. For example, title "A" and subtitle
            // "B" give "A\nB", and that joined text is also the displayValue sent to analytics.
            val toastText = "${toastData.title}\n${toastData.subtitle}"
            // Only PartiesSuccess messages produce a toast here.
            when (val toastType = message.toastType) {
                is NewsObserver.Application.ToastType.PartiesSuccess -> {
                    // Every message toast uses the REMOVE_CONFIRM origin, whichever screen posted
                    // it.
                    val origin = PartiesToastAnalytics.PartiesToastUiOrigin.REMOVE_CONFIRM
                    // This toast uses the analytics object carried by the message, not the
                    // partiesToastAnalytics parameter. It still tags events with this overview's
                    // partyId.
                    toastState.value.showToast(
                        message = toastText,
                        onShown = { toastType.analytics.trackToastShow(uiOrigin = origin, displayValue = toastText, party_id = partyId) },
                        style = DesignSystemToastStyle.Positive,
                        actionSpec = DesignSystemToastState.ActionSpec.Close {
                            toastType.analytics.trackToastClickDismiss(uiOrigin = origin, displayValue = toastText, party_id = partyId)
                        },
                        onDismissed = { toastType.analytics.trackToastDismiss(uiOrigin = origin, displayValue = toastText, party_id = partyId) },
                    )
                }
            }
        }
    }

    // The overlay fills its parent and pins the toast to the bottom centre, inside the layout
    // margins.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .paddingLayoutMargins(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The toast is drawn from the state's current value, the same value both observers call
        // showToast on.
        DesignSystemToast(state = toastState.value)
    }
}
