/*
 * Runs one of nineteen no-argument actions chosen by classId, each reading or changing state on
 * the captured fragment: clearing sheet flags, building initial Compose state holders, reading
 * launch arguments, tracking analytics events and resolving the notification permission prompt.
 * Branches return their value (a state holder, an argument, a tracker, an unshown Snackbar) or
 * Unit, and any id outside 0 to 18 shows a generic error snackbar. isNotificationPromptResolved is
 * the shared state: ids 13 and the permission result callback set it to true, and ids 17 and 18
 * read it.
 */
package com.galrotro.eventtickets.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.android.utilities.Bundles
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.event.data.MapDataControllerImplLambda1
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.EventTicketsScreenComposables
import com.galrotro.eventtickets.view.legacy.analytics.WebviewWidgetInteractionTracker
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsTicketUiOrigin
import com.galrotro.java.tracker.TsmSellItemClick
import com.galrotro.java.tracker.TsmUserNotificationNagAccept
import com.galrotro.java.tracker.TsmUserNotificationNagDismiss
import com.galrotro.java.tracker.TsmUserNotificationNagShow
import com.galrotro.presentation.props.AsyncProps
import java.time.LocalDate

/**
 * Runs one of the fragment's no-argument callbacks or property initializers, selected by [classId].
 */
class EventTicketsFragmentLambda1(
    val fragment: EventTicketsFragment,
    val classId: Byte,
) : () -> Any? {
    override fun invoke(): Any? =
        when (classId) {
            // Unit is returned explicitly so this branch yields a value like the others.
            0.toByte() -> {
                fragment.viewPdfBottomSheetProps = null
                Unit
            }

            // Both async slots start as Loading. `_listener!!` throws NullPointerException if the
            // listener is not yet assigned, so this must run only after it is set.
            1.toByte() -> mutableStateOf(
                EventTicketsScreenComposables.CombinedProps(
                    EventTicketsPresentation.Props(
                        AsyncProps.Loading,
                        AsyncProps.Loading,
                        null,
                        null,
                        EventTicketsFragmentLambda52(0.toByte()),
                        MapDataControllerImplLambda1(26.toByte()),
                    ),
                    null,
                    fragment._listener!!,
                    { _, _ -> },
                ),
            )

            2.toByte() -> fragment.analytics.track(TsmSellItemClick(TsmEnumSellItemItemType.TOKEN))

            // The snackbar is built but not shown, so the caller must call show(); requireView
            // throws IllegalStateException when the fragment has no view.
            3.toByte() -> Snackbar.make(
                fragment.requireView(),
                R.string.sg_pdf_loading_text,
                Snackbar.LENGTH_LONG,
            )

            // A new tracker is created on every call; nothing is cached here.
            4.toByte() -> WebviewWidgetInteractionTracker(
                fragment.analytics,
                fragment.logger,
            )

            // True means no prompt is needed: below API 33 the runtime permission does not exist,
            // or the dialog was already seen, or the permission is granted. The OR short-circuits,
            // so on API 31 this is true without touching the context.
            5.toByte() -> mutableStateOf(
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    fragment.notificationPermissionPromptPersistence.hasSeenNotificationDialog ||
                    ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED,
            )

            6.toByte() -> {
                // A fragment created without an arguments bundle fails here with
                // IllegalStateException.
                val arguments: Bundle = fragment.arguments ?: error("Arguments are required")
                // The cast throws ClassCastException if a different Parcelable is stored under
                // this key.
                Bundles.requireParcelable(
                    arguments,
                    "EventTicketsNavDestination.Seed",
                ) as EventTicketsNavDestination.Seed
            }

            // An eventId that cannot convert yields -1L and a failsafe report instead of a crash,
            // so readers must treat -1 as invalid.
            7.toByte() -> fragment.seed.eventId.toLegacyEventIdOrNull() ?: run {
                fragment.crashReporter.failsafe(IllegalStateException("EventTicketsFragment was launched with a non-long eventId, ${fragment.seed}"))
                -1L
            }

            // Null when there is no arguments bundle or no such key; ids 9 and 11 behave the same.
            8.toByte() -> fragment.arguments?.getString("venue_id")

            9.toByte() -> fragment.arguments?.getString("focused_widget_id")
            // A missing value passes null to fromSerializedName, so the result on null depends on
            // that method.
            10.toByte() -> TsmEnumUserTicketsTicketUiOrigin.fromSerializedName(fragment.arguments?.getString("ui_origin"))
            11.toByte() -> fragment.arguments?.getParcelable<DayOfEventRoute>("day_of_event_route")
            12.toByte() -> fragment.analytics.track(TsmUserNotificationNagShow())

            // Dismissing marks the prompt resolved, stores that it was seen with today's date,
            // then tracks the dismissal.
            13.toByte() -> {
                fragment.isNotificationPromptResolved.value = true
                fragment.notificationPermissionPromptPersistence.setHasSeenNotificationDialog()
                fragment.notificationPermissionPromptPersistence.setLastSeenNotificationDialog(LocalDate.now())
                fragment.analytics.track(TsmUserNotificationNagDismiss())
            }

            14.toByte() -> {
                // Accepting does not mark the prompt resolved here; that happens when the
                // permission result callback fires, whatever the user chose.
                fragment.requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                fragment.notificationPermissionPromptPersistence.setHasSeenNotificationDialog()
                fragment.notificationPermissionPromptPersistence.setLastSeenNotificationDialog(LocalDate.now())
                fragment.analytics.track(TsmUserNotificationNagAccept())
            }

            // Yields null if there is no legacy view model or no data function, otherwise that
            // function's result.
            15.toByte() -> fragment.mutablePropsState.value.legacyViewModel?.eventTicketsData?.invoke()
            16.toByte() -> {
                fragment.showAvailableOfflineBottomSheet = false
                Unit
            }
            // Ids 17 and 18 both return the current prompt-resolved flag.
            17.toByte() -> fragment.isNotificationPromptResolved.value
            18.toByte() -> fragment.isNotificationPromptResolved.value
            else -> {
                // Reached for any id other than 0 to 18.
                fragment.showErrorSnackbar(R.string.sg_error_unknown)
                Unit
            }
        }
}
