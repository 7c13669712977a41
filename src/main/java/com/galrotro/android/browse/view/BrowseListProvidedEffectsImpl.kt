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
import com.galrotro.android.browse.presentation.list.uiEffect
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.browse.BrowseListQuery
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer

/**
 * Each effect is forwarded to the fragment, which owns navigation, the location launcher and the
 * fragment manager.
 */
internal class BrowseListProvidedEffectsImpl(
    private val fragment: BrowseFragment,
) : BrowseListProvidedEffects {

    override fun navigateToDeepLink(deeplink: String) = fragment.navigateToDeepLinkEffect(deeplink)

    override fun sharePerformer(performer: Performer) = uiEffect { dispatch ->
        val performerShareNavigable = fragment.dependencies.performerShareNavigable
        performerShareNavigable.navigate(performer)
    }

    override fun shareEvent(event: Event) = fragment.shareEventEffect(event)

    override fun navigateToConnectedServices() = fragment.navigateToConnectedServicesEffect()

    override fun navigateToBrowseList(
        slug: String,
        query: BrowseListQuery,
        location: BrowseCityLocation?,
        listDeepLinkPath: String?,
        filter: DateFilter,
    ) = fragment.navigateToBrowseListEffect(slug, query, location, listDeepLinkPath, filter)

    override fun navigateToBrowseList(
        categoryName: String,
        categorySlug: String,
        location: BrowseCityLocation?,
        deeplink: String?,
        dateFilter: DateFilter,
    ) = fragment.navigateToBrowseListEffect(
        categoryName = categoryName,
        categorySlug = categorySlug,
        location = location,
        deepLink = deeplink,
        dateFilter = dateFilter,
    )

    override fun navigateToVenue(venueId: Long) = fragment.navigateToVenueEffect(venueId)

    override fun navigateToPerformer(performerId: Long) = fragment.navigateToPerformerEffect(performerId)

    override fun navigateToEvent_5M5K_ow(productionId: String) = fragment.navigateToEvent_5M5K_owEffect(productionId)

    override fun navigateToLogin() = fragment.navigateToLoginEffect()

    override fun showLocationPicker() = uiEffect { dispatch ->
        // The picker result is delivered back through this dispatch function
        fragment.pendingListLocationDispatch = dispatch
        val context = fragment.requireContext()
        // The activity is named by a string, so renaming or moving it is not caught at compile
        // time.
        fragment.locationPickerLauncher.launch(
            Intent().setClassName(context.packageName, "com.galrotro.android.ui.activities.LocationPickerActivity"),
        )
    }

    /**
     * Days before today are disabled, so any selected range starts no earlier than today.
     */
    override fun showDateRangePicker(
        initialStartDateMillis: Long?,
        initialEndDateMillis: Long?,
    ) = uiEffect { dispatch ->
        val builder = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(fragment.getString(R.string.browse_select_dates))
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointForward.now())
                    .build(),
            )

        // The range is preset only when both bounds are known; with one or neither, the picker
        // opens with no selection.
        if (initialStartDateMillis != null && initialEndDateMillis != null) {
            builder.setSelection(
                Pair(
                    initialStartDateMillis,
                    initialEndDateMillis,
                ),
            )
        }

        val picker = builder.build()

        picker.addOnPositiveButtonClickListener { selection ->
            val startDateMillis = selection.first
            val endDateMillis = selection.second
            // Either end of the chosen range can be null, so a message is sent only for a complete
            // range; otherwise confirming does nothing.
            if (startDateMillis != null && endDateMillis != null) {
                dispatch(
                    Message.OnCustomDateRangeSelected(
                        startDateMillis = startDateMillis,
                        endDateMillis = endDateMillis,
                    ),
                )
            }
        }

        // The tag identifies this dialog within the fragment's child fragment manager.
        picker.show(
            fragment.childFragmentManager,
            "list_date_range",
        )
    }
}
