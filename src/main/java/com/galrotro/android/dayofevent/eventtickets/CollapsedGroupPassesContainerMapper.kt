/*
 * Wraps the collapsed group models and their ticket-level banner models in one container model,
 * together with an optional screen-wide banner.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsCollapsedTicketGroupPassesContainerViewModel_
import com.galrotro.domain.common.model.tickets.EventTicket

internal class CollapsedGroupPassesContainerMapper(
  private val factory: EventTicketsEpoxyModelFactory
) : (EventTicket.Banner?, List<EpoxyModel<*>>, List<EpoxyModel<*>>, String) -> EpoxyModel<*> {
  override fun invoke(
    screenBanner: EventTicket.Banner?,
    groupedTicketLevelBannerModels: List<EpoxyModel<*>>,
    models: List<EpoxyModel<*>>,
    key: String
  ): EpoxyModel<*> {
    // The theme comes from the factory's hasTopPositionBeenSet at call time, so the result depends
    // on call order. Key A gives the id ticket_groups_A.
    return EventTicketsCollapsedTicketGroupPassesContainerViewModel_()
      .id("ticket_groups_$key")
      .viewTheme(with(factory) { hasTopPositionBeenSet.toViewTheme() })
      .banner(screenBanner)
      .groupedTicketLevelBannerModels(groupedTicketLevelBannerModels)
      .models(models)
  }
}
