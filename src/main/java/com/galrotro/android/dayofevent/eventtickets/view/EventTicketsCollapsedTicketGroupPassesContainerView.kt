/*
 * Hosts a card with a ticket-level banner and two nested vertical lists, one for passes and one
 * for grouped ticket-level banners, each fed by its own NoDuplicateSimpleEpoxyController.
 * Construction inflates the layout, checks that every required child exists, and wires each
 * RecyclerView to its controller's adapter with nested scrolling turned off. As an Epoxy
 * @ModelView, this view receives the models, the banner and the theme from its generated model
 * through the @ModelProp setters. The setters shown here only store those values.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.google.android.material.card.MaterialCardView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsCollapsedTicketGroupPassesContainerViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.tickets.EventTicket

@ModelView
class EventTicketsCollapsedTicketGroupPassesContainerView(
  context: Context
) : ConstraintLayout(context, null, 0) {

  /**
   * Its adapter backs the passes list, so models given to this controller appear in
   * recyclerview_passes.
   */
  val epoxyController = NoDuplicateSimpleEpoxyController()
  /**
   * A separate controller lets the grouped-banner list update independently of the passes list.
   */
  val groupedTicketBannersEpoxyController = NoDuplicateSimpleEpoxyController()
  val binding: SgeTicketsEventTicketsCollapsedTicketGroupPassesContainerViewBinding

  init {
    layoutInflater().inflate(R.layout.sge_tickets_event_tickets_collapsed_ticket_group_passes_container_view,
        this)
    // The card must be present but is not kept in the binding
    ViewBindings.findChildViewById<MaterialCardView>(this, R.id.card_ticket)
      ?: throw missingViewException(R.id.card_ticket)
    val itemTicketLevelBanner =
      ViewBindings.findChildViewById<BannerView>(this, R.id.item_ticket_level_banner)
        ?: throw missingViewException(R.id.item_ticket_level_banner)
    val recyclerViewGroupedTicketLevelBanners =
      ViewBindings.findChildViewById<RecyclerView>(this, R.id.recyclerview_grouped_ticket_level_banners)
        ?: throw missingViewException(R.id.recyclerview_grouped_ticket_level_banners)
    val viewContainer = ViewBindings.findChildViewById<ConstraintLayout>(this, R.id.view_container)
      ?: throw missingViewException(R.id.view_container)
    val recyclerViewPasses = ViewBindings.findChildViewById<RecyclerView>(this, R.id.recyclerview_passes)
      ?: throw missingViewException(R.id.recyclerview_passes)
    binding =
      SgeTicketsEventTicketsCollapsedTicketGroupPassesContainerViewBinding(this,
          itemTicketLevelBanner, recyclerViewGroupedTicketLevelBanners, viewContainer, recyclerViewPasses)

    recyclerViewPasses.run {
      // Nested scrolling is turned off for both inner lists, so they do not take part in nested
      // scrolling with an enclosing scrolling parent.
      ViewCompat.setNestedScrollingEnabled(this, false)
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = epoxyController.adapter
    }

    recyclerViewGroupedTicketLevelBanners.run {
      ViewCompat.setNestedScrollingEnabled(this, false)
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = groupedTicketBannersEpoxyController.adapter
    }

    // Marks the whole container as one transition group, so activity and shared-element
    // transitions move it as a unit rather than child by child.
    ViewGroupCompat.setTransitionGroup(this, true)
  }

  /**
   * Because this is lateinit, reading it before the generated model sets it throws an
   * UninitializedPropertyAccessException.
   */
  @set:ModelProp lateinit var models: List<EpoxyModel<out Any>>

  /**
   * Nullable, so a model may leave the banner unset.
   */
  @set:ModelProp var banner: EventTicket.Banner? = null

  /**
   * Also lateinit, so it must be set before it is read.
   */
  @set:ModelProp lateinit var groupedTicketLevelBannerModels: List<EpoxyModel<out Any>>

  /**
   * Also lateinit, so the generated model must supply a theme before anything reads it.
   */
  @set:ModelProp lateinit var viewTheme: ViewTheme

  private fun missingViewException(id: Int): NullPointerException =
    NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
