/*
 * Extension helpers on MyTicketsFragment that turn UI events into calls on the current props, the
 * presenter or analytics. Click handlers read props.value and run the matching callback only when
 * the props are of the expected kind; any other state goes to crashReporter.failsafe as an
 * IllegalStateException and the click has no other effect. Navigation, paging and refresh reach
 * past the presenter interface by casting it to MyTicketsPresenterImpl, so they depend on that
 * concrete type. The scrollDistance property supplies the value that
 * MyTicketsFragmentAppBarCollector turns into app bar elevation.
 */
package com.galrotro.mytickets.view

import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import com.galrotro.android.dayofevent.DayOfEventNavigatorDelegate
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.RequestType
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateType
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.java.tracker.TsmUserTicketsShow
import com.galrotro.mytickets.legacy.mvp.MyTicketsPresenterImpl
import com.galrotro.mytickets.presentation.Props

internal fun MyTicketsFragment.onClickToFindTickets() {
    // Only signed-in props carry the buy-tickets callback, so a logged-out or other state falls to
    // the failsafe branch.
    when (val p = props.value) {
        is Props.SignedInProps -> p.onBuyTicketsClicked()
        else -> crashReporter.failsafe(IllegalStateException("onClickToFindTickets() called with unexpected props: $p"))
    }
}

internal fun MyTicketsFragment.onClickToLogin() {
    // The reverse of the other handlers: signing in only makes sense from LoggedOutProps.
    when (val p = props.value) {
        is Props.LoggedOutProps -> p.onSignInClicked()
        else -> crashReporter.failsafe(IllegalStateException("onClickToLogin() called with unexpected props: $p"))
    }
}

internal fun MyTicketsFragment.onClickToAddTickets() {
    when (val p = props.value) {
        is Props.SignedInProps -> p.onAddTicketsClicked()
        else -> crashReporter.failsafe(IllegalStateException("onClickToAddTickets() called with unexpected props: $p"))
    }
}

internal fun MyTicketsFragment.createEmptyView(): View =
    View(requireContext())

/**
 * Both casts must hold, presenter as MyTicketsPresenterImpl and its navigator as
 * DayOfEventNavigatorDelegate, or this throws ClassCastException.
 */
internal fun MyTicketsFragment.onHangoutsSender() {
    ((presenter as MyTicketsPresenterImpl).navigator as DayOfEventNavigatorDelegate)
        .navigate(DayOfEventScreen.Compose.Transactions)
}

internal fun MyTicketsFragment.onAddClicked() {
    when (val p = props.value) {
        is Props.SignedInProps -> p.onAddTicketsClicked()
        else -> crashReporter.failsafe(IllegalStateException("onAddClicked() called with unexpected props: $p"))
    }
}

internal fun MyTicketsFragment.onSellClicked() {
    when (val p = props.value) {
        is Props.SignedInProps -> p.onSellTicketsClicked()
        else -> crashReporter.failsafe(IllegalStateException("onSellClicked() called with unexpected props: $p"))
    }
}

/**
 * Used as the list's load-more callback. It reads the controller's current model, and while that
 * is still null nothing is requested. Otherwise it asks for the next page using currentInput and
 * an application-driven request.
 */
internal fun MyTicketsFragment.loadMore() {
    val requestType = RequestType.ApplicationDriven()
    val controller = (presenter as MyTicketsPresenterImpl).buzzfeedController.buzzfeedController.controller
    val model = controller.model.value
    if (model != null) {
        controller.loadMoreNextVertical(controller.currentInput, model, requestType)
    }
}

internal val LazyListState.scrollDistance: Float
    get() = run {
        // Doesn't account for variable item heights
        if (firstVisibleItemIndex > 0) {
            // The collector clamps its progress to 1, so this value simply pins the elevation at
            // its maximum.
            Float.MAX_VALUE // Past the first item, ensure the app bar is fully elevated
        } else {
            // For example, an offset of 40 px with a 160 px app bar gives a progress of 0.25.
            firstVisibleItemScrollOffset.toFloat()
        }
    }

internal fun MyTicketsFragment.onTrackTsmUserTicketsShow() {
    analytics.track(TsmUserTicketsShow())
}

/**
 * Runs with getExperimentAssignmentLogic as the receiver so that SgExperimentation.invoke resolves
 * against it, and returns that call's result.
 */
internal fun MyTicketsFragment.evaluateEventCancellationBadgeExperiment() = with(getExperimentAssignmentLogic) {
    SgExperimentation.invoke(Experiment.MyTicketsEventCancellationBadge)
}

/**
 * Emits MANUAL_REFRESH into the notifier's updates stream through accept. This requires the
 * notifier to be a DayOfEventUpdateNotifierImpl.
 */
internal fun MyTicketsFragment.onRefresh() {
    ((presenter as MyTicketsPresenterImpl).dayOfEventUpdateNotifier as DayOfEventUpdateNotifierImpl)
        .updates
        .accept(DayOfEventUpdateType.MANUAL_REFRESH)
}
