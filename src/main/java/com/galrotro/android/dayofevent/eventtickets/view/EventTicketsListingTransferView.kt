/*
 * Renders one ticket listing or outgoing transfer as a carousel card and passes its button taps to
 * a Listener. Epoxy assigns listener, isOnlyItem, state and data through the annotated setters. It
 * then calls afterPropsSet, which reads all of them to fill the label, icon, ticket text, price,
 * description and buttons, so data must already be set when it runs. Button taps go through
 * onClick, which turns an OPTIONS action into a collapsed-button callback carrying a copy with the
 * nested actions, and passes any other action straight on.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewGroupCompat
import androidx.core.view.isVisible

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.cardview.widget.CarouselCardView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsListingTransferViewBinding
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.tickets.EventTicketListings.Listing
import com.galrotro.domain.common.model.tickets.EventTicketsOutgoingTransfers.Transfer
import com.galrotro.domain.common.model.tickets.ListingTransferData
import com.galrotro.domain.common.model.tickets.ListingTransferData.Action

@StabilityInferred(parameters = 0)
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EventTicketsListingTransferView(context: Context) : CarouselCardView(context, null, 0) {
  private val binding = SgeTicketsEventTicketsListingTransferViewBinding.inflate(layoutInflater, this)

  private val currencyFormatter = CurrencyFormatting.newCurrencyFormatter()

  init {
    // Makes the card animate as one unit in transitions; turning off clipping lets children draw
    // past the card's bounds and padding.
    ViewGroupCompat.setTransitionGroup(this, true)
    clipChildren = false
    clipToPadding = false
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Runs on every attach and adds a 6dp bottom margin between stacked cards; the cast only
    // succeeds because the generated model gives the view MarginLayoutParams in buildView.
    layoutParams = (layoutParams as MarginLayoutParams).also {
      it.setMargins(0, 0, 0, 6.dpToPx(context))
    }
  }

  @set:CallbackProp
  var listener: Listener? = null

  @set:ModelProp
  override var isOnlyItem: Boolean by CarouselCardView.RequestLayoutOnSetDelegate(false)

  @set:ModelProp
  var state = ListingTransferViewState.NONE

  @set:ModelProp
  lateinit var data: ListingTransferData

  // An OPTIONS action expands into a copy of the data holding the nested actions
  private fun onClick(data: ListingTransferData, action: Action) {
    if (action.type == Action.Type.OPTIONS) {
      val copy = data.makeCopy(action.meta?.actions)

      listener?.onClickCollapsedButton(copy)
    } else {
      listener?.onClick(data, action)
    }
  }

  @AfterPropsSet
  fun afterPropsSet() {
    binding.label.text = data.header

    // Listing and Transfer each get their own icon; any other data type leaves the icon as it was.
    data
      .let {
        when (it) {
          is Listing -> R.drawable.ic_listing
          is Transfer -> R.drawable.ic_transfer
          else -> null
        }
      }?.let {
        binding.icon.setVectorDrawable(it)
      }

    val meta = data.ticketMeta

    // Headline and body both come from ticketMeta with different index arguments; with null
    // ticketMeta both texts become null.
    binding.headline.text = meta?.displayValue(resources, meta.lastIndex, meta.size)

    binding.body.text = meta?.displayValue(resources, null, meta.lastIndex)

    // Falls back to USD when total has a value but no currency code, and passes null when total or
    // its value is missing.
    binding.price.setTextOrGoneIfEmpty(data.total?.value?.let { currencyFormatter.invoke(it, data.total?.currencyCode ?: CurrencyCode.USD) })

    val description = data.description

    val descriptionView = binding.description

    if (description != null) {
      descriptionView.text = description
      descriptionView.isVisible = true
    } else {
      descriptionView.isVisible = false
    }

    val actions = data.actions

    if (actions != null) {
      val actionsCount = actions.size

      val secondButtonView = binding.buttonSecond
      val firstButtonView = binding.buttonFirst

      // Three or more actions collapse into one options button: with 3 actions the first button is
      // hidden and the second sends the full data to onClickCollapsedButton; with 0 to 2,
      // actions[0] and actions[1] go to the two buttons, and a missing one is passed as null.
      if (actionsCount > 2) {
        firstButtonView.isVisible = false

        secondButtonView.text = context.getString(R.string.sge_tickets_ticket_action_options)
        secondButtonView.setOnClickListener {
          listener?.onClickCollapsedButton(data)
        }
      } else {
        firstButtonView.bindWith(actions.getOrNull(0), data, ::onClick)

        secondButtonView.bindWith(actions.getOrNull(1), data, ::onClick)
      }

      val loadingView = binding.progressCancel

      loadingView.isVisible = state == ListingTransferViewState.PENDING_CANCEL
    }
  }

  /**
   * onClick receives the single action that was tapped; onClickCollapsedButton receives the data
   * whose actions are behind an options button.
   */
  interface Listener {
    fun onClick(data: ListingTransferData, action: Action)
    fun onClickCollapsedButton(data: ListingTransferData)
  }
}
