/*
 * Supplies the browse screen's side effects, each returned as a suspend lambda that runs in a
 * CoroutineScope and receives a dispatch callback for sending Messages back. Navigation to events
 * and venues switches to the main dispatcher and calls the fragment's navigator directly. Most
 * other navigations hand the work to methods on the wrapped fragment. The date range picker
 * reports a confirmed range back through dispatch. The location picker parks dispatch on the
 * fragment before starting the activity, so the result can be dispatched later.
 */
package com.galrotro.android.browse.view

import android.content.Intent
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galrotro.android.R
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.BrowseProvidedEffects
import com.galrotro.android.browse.presentation.Message
import com.galrotro.contract.navigation.destination.EventScreenNavDestination
import com.galrotro.contract.navigation.destination.VenueNavDestination
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps only the fragment reference, so each effect reads fragment state when its lambda runs, not
 * when it is created.
 */
internal class BrowseFragmentProvidedEffects(private val fragment: BrowseFragment) : BrowseProvidedEffects {

    /**
     * The lambda's last expression is the launched Job, which becomes its Any result; the string
     * id is parsed and converted before building the destination.
     */
    override fun navigateToEvent(eventId: String): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        launch(Dispatchers.Main) {
            fragment.dependencies.navigator.navigate(
                EventScreenNavDestination(EventId.fromString(eventId).toLegacyEventIdOrDefault())
            )
        }
    }

    /**
     * Unlike the launch-based effects, this runs in the calling coroutine with no dispatcher
     * switch, and its result is whatever the fragment method returns.
     */
    override fun navigateToDeepLink(url: String): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        fragment.navigateToDeepLinkEffect(url)
    }

    /**
     * The effect's own CoroutineScope is passed on, so the fragment can start work in it.
     */
    override fun navigateToNotificationHub(): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        fragment.navigateToNotificationHub(this)
    }

    override fun navigateToLogin(): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        fragment.navigateToLogin(this)
    }

    override fun navigateToIncentiveProgramDetails(): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        fragment.navigateToIncentiveProgramDetails(this)
    }

    override fun navigateToBrowseList(
        title: String,
        query: BrowseListQuery,
        cityLocation: BrowseCityLocation?,
        dateFilter: DateFilter,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        fragment.navigateToBrowseListEffect(title, query, cityLocation, dateFilter)
    }

    override fun navigateToPerformer(performerId: Long): suspend CoroutineScope.((Message) -> Unit) -> Any = { dispatch ->
        launch(Dispatchers.Main) {
            // Here this is the scope of the coroutine started by launch, not the outer effect
            // scope.
            fragment.navigateToPerformer(this, performerId)
        }
    }

    override fun navigateToVenue(venueId: Long): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        launch(Dispatchers.Main) {
            fragment.dependencies.navigator.navigate(
                VenueNavDestination(
                    VenueNavDestination.VenueArgs.ById(venueId)
                )
            )
        }
    }

    override fun showDateRangePicker(
        startMillis: Long?,
        endMillis: Long?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any = { dispatch ->
        launch(Dispatchers.Main) {
            // DateValidatorPointForward.now() makes dates before today unselectable.
            val builder = MaterialDatePicker
                .Builder
                .dateRangePicker()
                .setTitleText(fragment.getString(R.string.browse_select_dates))
                .setCalendarConstraints(
                    CalendarConstraints
                        .Builder()
                        .setValidator(DateValidatorPointForward.now())
                        .build()
                )

            // Both bounds are needed to preselect a range; if either is null, the picker opens
            // with nothing selected.
            if (startMillis != null && endMillis != null) {
                builder.setSelection(Pair(startMillis, endMillis))
            }

            val picker = builder.build()
            picker.addOnPositiveButtonClickListener { range ->
                val start = range.first ?: return@addOnPositiveButtonClickListener
                val end = range.second ?: return@addOnPositiveButtonClickListener
                dispatch(Message.OnCustomDateRangeSelected(start, end))
            }
            picker.show(fragment.childFragmentManager, "date_range")
        }
    }

    override fun showLocationPicker(): suspend CoroutineScope.((Message) -> Unit) -> Any = { dispatch ->
        launch(Dispatchers.Main) {
            // Stored before the activity starts, so it is already in place when the picker's
            // result comes back.
            fragment.pendingLocationDispatch = dispatch
            val context = fragment.requireContext()
            // The target activity is named by string within the app's own package, so this code
            // needs no compile-time reference to that class.
            fragment.locationPickerLauncher.launch(
                Intent().setClassName(context.packageName, "com.galrotro.android.ui.activities.LocationPickerActivity")
            )
        }
    }
}
