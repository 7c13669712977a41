/*
 * Turns each effect the browse list screen asks for into a one-shot side effect that acts on the
 * hosting fragment: navigation, share sheets, a location picker and a date-range picker. Every
 * method returns a lambda instead of acting at once, so nothing happens until the caller runs that
 * effect. Several effects switch to the main dispatcher before touching the fragment or its UI.
 * The location and date pickers hold on to the dispatch function passed to the lambda and send a
 * Message back through it, while the rest dispatch nothing.
 */
package com.galrotro.android.browse.view

import android.content.Intent
import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galrotro.android.R
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.list.BrowseListProvidedEffects
import com.galrotro.android.browse.presentation.list.Message
import com.galrotro.android.browse.presentation.list.OneShotSideEffect
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.contract.navigation.destination.VenueNavDestination
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer

/**
 * Holds only the fragment, whose dependencies and launchers are read when an effect runs, not when
 * it is created.
 */
internal class BrowseListProvidedEffectsImpl(
    private val fragment: BrowseFragment,
) : BrowseListProvidedEffects {

    override fun navigateToDeepLink(url: String): OneShotSideEffect<Message> = {
        fragment.navigateToDeepLinkEffect(url)
    }

    override fun sharePerformer(performer: Performer): OneShotSideEffect<Message> = {
        launch(Dispatchers.Main) {
            // A null performerShareNavigable makes this effect do nothing, with no message sent
            // back.
            val performerShareNavigable = fragment.dependencies.performerShareNavigable
            performerShareNavigable?.showPerformerShareSheet(performer)
        }
    }

    override fun shareEvent(event: Event): OneShotSideEffect<Message> = {
        launch(Dispatchers.Main) {
            // When eventShareNavigable is null the coroutine ends here, so no share is queued.
            val eventShareNavigable = fragment.dependencies.eventShareNavigable ?: return@launch
            // Sharing runs once an activity is available to the navigation queue
            eventShareNavigable.legacyActivityNavigationQueue.post { activity ->
                eventShareNavigable.shareEvent(activity, event)
            }
        }
    }

    /**
     * Hands the fragment to a shared helper; no result is dispatched to the list.
     */
    override fun navigateToConnectedServices(): OneShotSideEffect<Message> = {
        launchConnectedServicesNavigation(fragment)
    }

    /**
     * The list screen's own location name is not carried over: the next list names the city.
     */
    override fun navigateToBrowseList(
        title: String,
        query: BrowseListQuery,
        initialCity: BrowseCityLocation?,
        initialLocationName: String?,
        dateFilterSelection: DateFilter,
    ): OneShotSideEffect<Message> = {
        fragment.navigateToBrowseListEffect(title, query, initialCity, dateFilterSelection)
    }

    /**
     * A slug addresses the list by its tag alone.
     */
    override fun navigateToBrowseList(
        title: String,
        slug: String,
        initialCity: BrowseCityLocation?,
        initialLocationName: String?,
        dateFilterSelection: DateFilter,
    ): OneShotSideEffect<Message> = {
        fragment.navigateToBrowseListEffect(
            title = title,
            query = BrowseListQuery(tag = slug, taxonomyIds = null, genreIds = null, requiresLogin = null),
            cityLocation = initialCity,
            dateFilter = dateFilterSelection,
        )
    }

    /**
     * The numeric id is wrapped as a ById venue argument for the navigator.
     */
    override fun navigateToVenue(venueId: Long): OneShotSideEffect<Message> = {
        launch(Dispatchers.Main) {
            fragment.dependencies.navigator.navigate(VenueNavDestination(VenueNavDestination.VenueArgs.ById(venueId)))
        }
    }

    /**
     * Passes the effect's receiver along with the id so the fragment helper has it when
     * navigating.
     */
    override fun navigateToPerformer(performerId: Long): OneShotSideEffect<Message> = {
        fragment.navigateToPerformer(this, performerId)
    }

    override fun navigateToEvent(eventId: EventId): OneShotSideEffect<Message> = {
        fragment.navigateToEvent(this, eventId)
    }

    override fun navigateToLogin(): OneShotSideEffect<Message> = {
        fragment.navigateToLogin(this)
    }

    override fun showLocationPicker(): OneShotSideEffect<Message> = { dispatch ->
      launch(Dispatchers.Main) {
        // The picker result is delivered back through this dispatch function
        fragment.pendingListLocationDispatch = dispatch
        val context = fragment.requireContext()
        // The picker activity is addressed by class name inside this app's own package rather than
        // by a class reference.
        fragment.locationPickerLauncher.launch(
            Intent().setClassName(context.packageName, "com.galrotro.android.ui.activities.LocationPickerActivity"),
        )
      }
    }

    override fun showDateRangePicker(
        initialStartMillis: Long?,
        initialEndMillis: Long?,
    ): OneShotSideEffect<Message> = { dispatch -> launch(Dispatchers.Main) {
        val initialStartDateMillis = initialStartMillis
        val initialEndDateMillis = initialEndMillis
        // DateValidatorPointForward.now() disables days before today, so both range ends can only
        // fall on today or later.
        val builder = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(fragment.getString(R.string.browse_select_dates))
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointForward.now())
                    .build(),
            )

        // A preselection needs both ends; with a start but a null end, for example, the picker
        // opens with nothing selected.
        if (initialStartDateMillis != null && initialEndDateMillis != null) {
            builder.setSelection(
                Pair(
                    initialStartDateMillis,
                    initialEndDateMillis,
                ),
            )
        }

        val picker = builder.build()

        // Only the positive button reports a result, so cancelling or dismissing the picker
        // dispatches no message.
        picker.addOnPositiveButtonClickListener { selection ->
            val startDateMillis = selection.first
            val endDateMillis = selection.second
            // Either part of the selection pair may be null, and an incomplete range is dropped
            // instead of being sent with a missing end.
            if (startDateMillis != null && endDateMillis != null) {
                dispatch(
                    Message.OnCustomDateRangeSelected(
                        startMillis = startDateMillis,
                        endMillis = endDateMillis,
                    ),
                )
            }
        }

        // The tag names this dialog within the fragment's child fragment manager.
        picker.show(
            fragment.childFragmentManager,
            "list_date_range",
        )
    } }
}
