/*
 * Shows a design-system toast when a remove-guests outcome arrives on the parties news channel.
 * Once in composition, a launched effect registers a filter, a handler and a failure callback with
 * the news observer. The handler picks text for a failed or mixed result and shows it through the
 * shared toast state, whose current value the filter also reads. Each shown toast reports show,
 * close-click and dismiss events to analytics with the remove-confirm origin and the party id.
 */
package com.galrotro.parties.view.compose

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
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.news.core.failure.NewsObservationFailureDomain
import com.galrotro.news.view.NewsObserver
import com.galrotro.parties.presentation.PartiesRemoveGuestsNews
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.presentation.PartiesToastAnalytics.PartiesToastUiOrigin

@Composable
public fun PartiesRemoveGuestsToastOverlayComposable(
    application: NewsObserver.Application,
    toastMessage: String,
    partyId: Long,
    analytics: PartiesToastAnalytics
) {
  val resources = LocalResources.current

  val toastState = rememberDesignSystemToastState()
  // Reads the toast state each time it is called, so it yields false while the displayed message
  // equals toastMessage; toastMessage is used only here.
  val filter: (PartiesRemoveGuestsNews) -> Boolean = { toastState.value.message != toastMessage }
  // Both branches build a Critical toast with a close action; only the string resource differs.
  val newsSource: suspend (PartiesRemoveGuestsNews) -> Unit = { news ->
    when (news) {
      is PartiesRemoveGuestsNews.RemoveGuestsFailed -> {
        val genericErrorToastText = resources.getString(R.string.sg_parties_generic_error_toast)
        // The same resolved text goes to every analytics callback, so the tracked message matches
        // the one shown.
        toastState.value.showToast(
          message = genericErrorToastText,
          onShown = { analytics.trackToastShow(PartiesToastUiOrigin.REMOVE_CONFIRM, genericErrorToastText, partyId) },
          style = DesignSystemToastStyle.Critical,
          actionSpec = DesignSystemToastState.ActionSpec.Close { analytics.trackToastClickDismiss(PartiesToastUiOrigin.REMOVE_CONFIRM, genericErrorToastText, partyId) },
          onDismissed = { analytics.trackToastDismiss(PartiesToastUiOrigin.REMOVE_CONFIRM, genericErrorToastText, partyId) },
        )
      }
      is PartiesRemoveGuestsNews.RemoveGuestsMixedResult -> {
        val genericErrorToastText = resources.getString(R.string.sg_parties_remove_guests_mixed_result_toast)
        toastState.value.showToast(
          message = genericErrorToastText,
          onShown = { analytics.trackToastShow(PartiesToastUiOrigin.REMOVE_CONFIRM, genericErrorToastText, partyId) },
          style = DesignSystemToastStyle.Critical,
          actionSpec = DesignSystemToastState.ActionSpec.Close { analytics.trackToastClickDismiss(PartiesToastUiOrigin.REMOVE_CONFIRM, genericErrorToastText, partyId) },
          onDismissed = { analytics.trackToastDismiss(PartiesToastUiOrigin.REMOVE_CONFIRM, genericErrorToastText, partyId) },
        )
      }
    }
  }
  // Observation failures are handed to the crash reporter's failsafe call.
  val handleFailure: suspend (NewsObservationFailureDomain) -> Unit = {
    CrashReporter.crashReporter.failsafe(it.failure)
  }

  val lifecycleOwner = LocalLifecycleOwner.current
  // Keyed on Unit, the effect starts once when this composable enters composition and is cancelled
  // when it leaves, so the lambdas from that first composition stay registered.
  LaunchedEffect(Unit) {
    application.observeNews(
      lifecycleOwner,
      NewsChannelId(requireNotNull(PartiesRemoveGuestsNews::class.qualifiedName)),
      filter,
      newsSource,
      handleFailure
    )
  }
  // The box fills the screen inside the layout margins and pins the toast to the bottom centre.
  Box(modifier = Modifier.fillMaxSize().paddingLayoutMargins(), contentAlignment = Alignment.BottomCenter) {
    DesignSystemToast(state = toastState.value)
  }
}
