/*
 * Holds the four sell analytics services used by bulk event selection and builds a suspend effect
 * that logs one "sell:event_group:show" action for each seat set grouping. The effect walks every
 * performer venue grouping, then each of its seat set groupings, builds a property map for it and
 * sends it through the action tracker behind the event group show service. The nested provider
 * assembles the class from injected providers.
 */
package com.galrotro.android.bulkeventselection.presentation

import com.galrotro.domain.common.model.sales.BulkPerformerVenueGroupingAbbreviated
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.AnalyticsCallbackProviderModule
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.OnSellEventGroupInteractActionEffectService
import com.galrotro.java.tracker.OnSellEventGroupShowAction
import com.galrotro.java.tracker.OnSellEventSelectionInteractActionEffectService
import com.galrotro.java.tracker.OnSellShowActionEffectService

import dev.zacsweers.metro.Provider

import kotlinx.coroutines.CoroutineScope

import java.math.BigDecimal

public class BulkEventSelectionTrackerEffects(
    public val onSellShow: OnSellShowActionEffectService,
    public val onSellEventGroupShow: OnSellEventGroupShowAction,
    public val onSellEventGroupInteract: OnSellEventGroupInteractActionEffectService,
    public val onSellEventSelectionInteract: OnSellEventSelectionInteractActionEffectService,
) {
    /**
     * Tracks a sell event group show for each seat set grouping of the given performer venue groupings.
     */
    internal fun trackSeatSetGroupingsShown(
        performerVenueGroupings: List<BulkPerformerVenueGroupingAbbreviated>,
    ): suspend CoroutineScope.((BulkEventSelectionMessage) -> Unit) -> Unit = {
        performerVenueGroupings.forEach { performerVenueGrouping ->
            performerVenueGrouping.seatSetGroupings.forEach { seatSetGrouping ->
                val totalEvents = BigDecimal.valueOf(seatSetGrouping.numberOfEvents.toLong())
                val performerId = performerVenueGrouping.primaryPerformer.id
                val section = seatSetGrouping.section
                val row = seatSetGrouping.row
                // listOfNotNull drops the row or section pair when that value is null, so the map
                // has those keys only when present. For example, a grouping with no row, section
                // "A" and 3 events gives "section" to "A" and "total_events" to "3", with no "row"
                // key.
                val properties = listOfNotNull(
                    "schema_version" to "1.0.5",
                    "page_type" to "event_group",
                    "performer_id" to performerId.toString(),
                    row?.let { "row" to it },
                    section?.let { "section" to it },
                    "total_events" to totalEvents.toString(),
                    "ui_origin" to "my_tickets",
                ).toMap()
                (onSellEventGroupShow as AnalyticsActionTrackerImpl).actionTracker.track(
                    ArbitraryTrackerAction(properties, "sell:event_group:show"),
                )
            }
        }
    }

    /**
     * The event group show dependency comes from the factory that provides
     * AnalyticsActionTrackerImpl, which matches the cast made when tracking.
     */
    public class MetroFactory(
        public val onSellShow: Provider<OnSellShowActionEffectService>,
        public val onSellEventGroupShow: AnalyticsCallbackProviderModule.Companion.ProvideAnalyticsActionTrackerImplMetroFactory,
        public val onSellEventGroupInteract: Provider<OnSellEventGroupInteractActionEffectService>,
        public val onSellEventSelectionInteract: Provider<OnSellEventSelectionInteractActionEffectService>,
    ) : Provider<BulkEventSelectionTrackerEffects> {
        /**
         * Each call invokes every provider again, so whether the services are shared between
         * instances depends on those providers.
         */
        override fun invoke(): BulkEventSelectionTrackerEffects =
            BulkEventSelectionTrackerEffects(
                onSellShow = onSellShow.invoke(),
                onSellEventGroupShow = onSellEventGroupShow.invoke(),
                onSellEventGroupInteract = onSellEventGroupInteract.invoke(),
                onSellEventSelectionInteract = onSellEventSelectionInteract.invoke(),
            )
    }
}
