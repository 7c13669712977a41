package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerViewModel_
import com.galrotro.domain.common.model.tickets.EventTicket

/**
 * Groups the additional pass models together under an
 * [EventTicketsCollapsedTicketGroupPassesContainerViewModel_] keyed by [key].
 */
internal class BuildAdditionalPassesContainerMapper(
    private val factory: EventTicketsEpoxyModelFactory
) : (EventTicket.Banner?, List<EventTicketsEpoxyModel<*>>, List<EpoxyModel<*>>, String) -> EpoxyModel<*> {
    override fun invoke(
        banner: EventTicket.Banner?,
        groupedModels: List<EventTicketsEpoxyModel<*>>,
        models: List<EpoxyModel<*>>,
        key: String
    ): EpoxyModel<*> {
        // The "passes_" prefix keeps the container id apart from the "pass_" ids of the collapsed
        // items it holds. The theme depends on whether the factory has already set its top
        // position.
        return EventTicketsCollapsedTicketGroupPassesContainerViewModel_()
            .banner(banner)
            .models(models)
            .id("passes_$key")
            .groupedTicketLevelBannerModels(emptyList()) // No grouped ticket level banners are shown on additional passes
            .viewTheme(EventTicketsEpoxyModelFactory.toViewTheme(factory.hasTopPositionBeenSet))
    }
}
