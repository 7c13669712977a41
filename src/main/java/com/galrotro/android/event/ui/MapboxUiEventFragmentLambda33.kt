/*
 * Handles three kinds of filter pill taps on the event screen, chosen by classId: toggling a seat
 * perk, toggling all packages, or toggling a section. The perk and section branches first update
 * the fragment's filters controller and then send analytics built from the set held in state. The
 * packages branch hands the fragment, event, state and Boolean to a static helper on
 * MapboxUiEventFragment.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.MutableState

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter

import kotlin.Unit
import kotlin.jvm.functions.Function1

import kotlinx.collections.immutable.ImmutableSet

class MapboxUiEventFragmentLambda33(
    private val fragment: MapboxUiEventFragment,
    private val event: Event,
    private val state: MutableState<*>,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    /**
     * classId 0 handles perks, 1 handles packages, and any other value handles sections. The cast
     * on state.value differs by branch, so state must hold an ImmutableSet of the matching element
     * type.
     */
    override fun invoke(value: Any?): Any? = when (classId.toInt()) {
        0 -> {
            value as SeatFeature

            fragment.listingFiltersController.togglePerkSelection(value)
            // true is passed on every perk toggle, whether the perk was added or removed.
            fragment.eventAnalytics.trackPerksMultiSelect(
                event,
                state.value as ImmutableSet<SeatFeature>,
                true,
            )

            Unit
        }
        1 -> {
            MapboxUiEventFragment.eventScreenBottomSheetsToggleAllPackages(
                fragment,
                event,
                state,
                value as Boolean,
            )

            Unit
        }
        else -> {
            value as PillSection

            fragment.listingFiltersController.toggleSectionSelection(value)
            val eventAnalytics = fragment.eventAnalytics
            // state.value is read only after toggleSectionSelection returns.
            val selection = state.value as ImmutableSet<PillSection>
            eventAnalytics
                .onListingsFiltered(
                    TsmEventListingsFilter(
                        true,
                        event.id,
                        TsmEnumEventListingsFilterType.SPATIAL_COLLECTION,
                        TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR,
                    ).apply {
                        // The multi-selection is joined with commas and no spaces, so sections A
                        // and B give "A,B". The lambda below builds the same list with
                        // joinToString's default separator, giving "A, B".
                        filter_multi_selection = selection.joinToString(
                            separator = ",",
                        ) {
                            it.toString()
                        }
                    },
                    {
                        selection.joinToString {
                            it.toString()
                        }
                    },
                )

            Unit
        }
    }
}
