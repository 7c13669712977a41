/*
 * Dispatches on classId to one of six actions over a captured value: giving the fragment's props a
 * scroll-to-top callback, storing a chosen calendar id, turning a tracking error into a message,
 * building the initial presentation model from saved state, reporting ticket counts to analytics,
 * or writing a Dp into a MutableState. Ids 0 to 4 cast the capture to EventTicketsFragment, and
 * any other id casts it to MutableState, so the id and the capture must agree or a
 * ClassCastException follows. Each branch also casts its input to one fixed type. Branches that
 * act rather than compute return Unit.
 */
package com.galrotro.eventtickets.view

import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollState
import com.galrotro.android.userpreferences.UserPreferencesImpl
import com.galrotro.android.utilities.preferences.AppPreferences
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.Ticket
import com.galrotro.eventtickets.core.logic.IsTicketAcknowledgmentEnabledLogic
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.TicketAcknowledgementsState
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.java.tracker.TsmUserTicketsEventShow
import com.galrotro.presentation.Async
import com.galrotro.rally.core.logic.IsSnapchatInitializedLogic

/**
 * classId is read on every call to pick the branch, and capture is cast to whatever that branch
 * needs.
 */
class EventTicketsFragmentExternalSyntheticLambda27(val classId: Byte, val capture: Any) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                val fragment = capture as EventTicketsFragment
                input as Unit
                // Copies the current props and replaces only scrollToTop, so assigning the copy
                // sets a new value on the state; the lambda calls scrollToTop only when it is
                // later run.
                fragment.mutablePropsState.value = fragment.mutablePropsState.value.copy(
                    scrollToTop = { fragment.scrollToTop() }
                )
                return Unit
            }
            1 -> {
                val fragment = capture as EventTicketsFragment
                val calendarId = input as Long
                val userPreferences = fragment.calendarPreferences as UserPreferencesImpl
                val preferences = userPreferences.preferences as AppPreferences
                // The id is written and dataChanged is called before onClickCalendar runs, so that
                // call happens with the new calendar id already stored.
                preferences.userCalendarId = calendarId
                userPreferences.backupManager.dataChanged()
                fragment.onClickCalendar()
                return Unit
            }
            2 -> {
                val fragment = capture as EventTicketsFragment
                val error = input as TrackingError
                // Uses requireContext, which throws if the fragment is not attached when the error
                // arrives.
                return error.getGeneralTrackingErrorMessage(fragment.requireContext())
            }
            3 -> {
                val fragment = capture as EventTicketsFragment
                val state = input as EventTicketsFragment.SavedInstanceState?
                val seed = fragment.seed
                val tickets = fragment.dayOfEventRoute as? DayOfEventRoute.AccountLinking.EventTickets
                val focusedWidgetId: EventTicketsPresentation.Model.FocusedWidgetId =
                    if (state != null && state.wasFocused) {
                        EventTicketsPresentation.Model.FocusedWidgetId.WasFocused
                    } else {
                        val pendingWidgetId = fragment.focusedWidgetId
                        if (pendingWidgetId != null) {
                            EventTicketsPresentation.Model.FocusedWidgetId.PendingFocus(pendingWidgetId)
                        } else {
                            EventTicketsPresentation.Model.FocusedWidgetId.NotProvided
                        }
                    }
                val uninitialized = Async.Uninitialized
                // After a restore in which the bottom sheet was acknowledged, the modal starts as
                // a hidden Success; otherwise it stays Uninitialized.
                val modalState = if (state != null && state.mlbAccountLinkingBottomSheetAcknowledged) {
                    Async.Success(EventTicketsPresentation.Model.ModalState.createHidden(true, null))
                } else {
                    uninitialized
                }
                // Resolves the day-of-event feature switch delegate
                fragment.dayOfEventFeatureSwitch
                val isDevelopmentFlagEnabled = fragment.isDevelopmentFlagEnabled as IsDevelopmentFlagEnabledLogic.Impl
                // Screenshots are blocked unless the development flag allowing rotating-barcode
                // screenshots is on.
                val blockScreenshots = !isDevelopmentFlagEnabled.invoke(DevelopmentFlag.ALLOW_ROTATING_BARCODE_SCREENSHOTS)
                val snapchatLogic = fragment.isSnapchatInitialized as IsSnapchatInitializedLogic.ContextImpl
                // Snapchat counts as initialized when the app is installed and a Snap Kit client id is configured
                val isSnapchatInitialized = runCatching {
                    val context = snapchatLogic.context
                    // getApplicationInfo throws when the package is absent, and a null metaData
                    // bundle throws on getString; runCatching turns either case into false.
                    context.packageManager.getApplicationInfo("com.snapchat.android", 0)
                    val applicationInfo = context.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    applicationInfo.metaData.getString("com.snap.kit.clientId") != null
                }.getOrDefault(false)
                val isTicketAcknowledgmentEnabled =
                    (fragment.isTicketAcknowledgmentEnabled as IsTicketAcknowledgmentEnabledLogic.Impl).isFeatureFlagEnabled
                val showPostPurchaseConfirmation =
                    fragment.seed.origin == EventTicketsNavDestination.Origin.CHECKOUT_POST_PURCHASE &&
                        (state == null || !state.postPurchaseConfirmationDismissed)
                // Arguments are positional and must match the Model constructor order. Every Async
                // slot starts Uninitialized except modalState, and ticket acknowledgements start
                // NotGated.
                return EventTicketsPresentation.Model(
                    seed, uninitialized, uninitialized, uninitialized, focusedWidgetId,
                    tickets, uninitialized, modalState, isSnapchatInitialized, blockScreenshots, false, uninitialized,
                    showPostPurchaseConfirmation, null, false,
                    IncentiveProgramEnrollState.None, isTicketAcknowledgmentEnabled,
                    TicketAcknowledgementsState.NotGated,
                    EventTicketsPresentation.Model.MultiTicketGroupSelectorState.Hidden
                )
            }
            4 -> {
                val fragment = capture as EventTicketsFragment
                val response = input as EventTicketsResponse?
                val ticketGroupCount = response?.ticketGroups?.data?.size?.toLong() ?: 0L
                val passCount = response?.passes?.data?.size?.toLong() ?: 0L
                // Only tickets with PENDING status across all groups are counted. For example,
                // groups holding 2 and 1 pending tickets plus 3 outgoing transfers report 6 in the
                // transfer field.
                val pendingTransferCount = response?.transferInitiationTransfers?.ticketGroups
                    ?.flatMap { it.tickets }
                    ?.count { it.status == Ticket.Status.PENDING }
                    ?.toLong() ?: 0L
                val outgoingTransferCount = response?.outgoingTransfers?.data?.size?.toLong() ?: 0L
                val listingCount = response?.listings?.data?.size?.toLong() ?: 0L
                val orderStatusCount = response?.orderStatuses?.size?.toLong() ?: 0L
                fragment.analytics.track(
                    TsmUserTicketsEventShow(
                        fragment.legacyEventId,
                        ticketGroupCount,
                        passCount,
                        pendingTransferCount + outgoingTransferCount,
                        listingCount,
                        orderStatusCount
                    )
                )
                return Unit
            }
            else -> {
                (capture as MutableState<Dp>).value = input as Dp
                return Unit
            }
        }
    }

}
