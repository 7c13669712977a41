/*
 * Runs one of three unrelated jobs per emitted value, chosen by classId, and reads owner and flag
 * differently in each branch. Branch 0 rewrites the accessible seat types to enabled = flag,
 * branch 1 logs a PRIME filter with is_prime_only = flag, and any other value decides how a
 * HybridMapboxUiEventFragment handles the emitted Event. owner is cast inside each branch, so a
 * wrong owner fails with ClassCastException on the first value, not at construction.
 */
package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import com.galrotro.android.event.model.isUnsupportedSaleMode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.maps.hybrid.HybridSeatTypeGroup
import io.reactivex.functions.Consumer

class HybridPillEventConsumer(
    private val classId: Int,
    private val owner: Any,
    private val flag: Boolean,
) : Consumer<Any> {

    override fun accept(param: Any) {
        when (classId) {
            // Same rewrite as HybridPillController.updateAccessibleSeatTypes, with flag as the
            // enabled value.
            0 -> {
                val controller = owner as HybridPillController

                val hybridSeatTypeGroup = param as HybridSeatTypeGroup

                controller.dependencies.listingFiltersController.updateSeatTypes(
                    hybridSeatTypeGroup.copy(
                        adaSeatTypes = hybridSeatTypeGroup.adaSeatTypes.map { it.copy(enabled = flag) }.toSet(),
                    ),
                )
            }

            // PrimeToggledSubscription uses this branch with take(1), so each toggle is logged
            // once.
            1 -> {
                val controller = owner as HybridPillController
                val event = param as Event

                controller.dependencies.eventAnalytics.onListingsFiltered(
                    TsmEventListingsFilter(
                        true,
                        event.id,
                        TsmEnumEventListingsFilterType.PRIME,
                        TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR,
                    ).also {
                        it.is_prime_only = flag
                    },
                )
            }

            else -> {
                val fragment = owner as HybridMapboxUiEventFragment
                val event = param as Event

                // Order matters: general admission is checked first, so such an event navigates
                // away even if its sale mode is also unsupported.
                when {
                    event.isGeneralAdmission ->
                        fragment.requireNavigation().generalAdmissionEvent.navigateToGeneralAdmissionEvent(
                            event,
                            fragment.configuration.params.accessCode,
                            fragment.eventExtraHandler.isHiddenEvent,
                        ).also {
                            // Launched new child event screen, end this screen
                            fragment.requireNavigation().endEventScreen()
                        }

                    // Sets up with the third argument true, warms up the custom tab for the event
                    // URL, then shows state 4 of the multi-state view.
                    event.isUnsupportedSaleMode() ->
                        Uri.parse(event.url).also { uri ->
                            fragment.setupDisposables(
                                event,
                                flag,
                                true,
                            )

                            fragment.customTabsController.warmUp(uri)
                            fragment.multiStateViewHelper.showState(4)
                        }

                    else -> {
                        // Any other event sets up with the third argument false, with no custom
                        // tab warm-up.
                        fragment.setupDisposables(
                            event,
                            flag,
                            false,
                        )
                    }
                }
            }
        }
    }
}
