/*
 * Epoxy model that carries one helpful-link action, its colors and an optional click listener to
 * an EventTicketsHelpfulLinksCell, which it builds in code instead of from a layout resource. bind
 * copies the stored props onto the cell. The two-argument bind copies only the props that differ
 * from the previously bound model. handlePostBind then reads the props back from the cell to pick
 * an icon and set the label. action and colors must be assigned before binding, while the listener
 * counts in equals and hashCode only by whether it is null.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.java.util.toColorIntOrNull
import java.util.BitSet

internal class EventTicketsHelpfulLinksCellModel_ : EpoxyModel<EventTicketsHelpfulLinksCell>(),
    GeneratedModel<EventTicketsHelpfulLinksCell>,
    EventTicketsHelpfulLinksCellModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(3)

  @JvmField
  var listener_Function1: ((EventTicketsResponse.Action) -> Unit)? = null

  @JvmField
  var action_Action: EventTicketsResponse.Action? = null

  @JvmField
  var colors_Colors: Colors? = null

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    viewToBind: EventTicketsHelpfulLinksCell,
    position: Int
  ) {
  }

  override fun handlePostBind(
    boundView: EventTicketsHelpfulLinksCell,
    position: Int
  ) {
    // Maps the action type to a drawable resource. For example, AppleWalletPass yields the Apple
    // wallet icon. HelpCenter and a null type yield null, which falls through to clearing the
    // icon. ContactOrganizer, ViewPdf and Unknown throw IllegalStateException, so those types must
    // never reach this model.
    when (boundView.action.type) {
      EventTicketsResponse.Action.Type.AdditionalFileUpload -> R.drawable.ic_file_upload_rounded_24dp
      EventTicketsResponse.Action.Type.AppleWalletPass -> R.drawable.ic_tickets_wallet_apple_24dp
      EventTicketsResponse.Action.Type.GooglePayPass -> R.drawable.ic_tickets_wallet_google_24dp
      EventTicketsResponse.Action.Type.PurchaseExchangeProtection -> R.drawable.ic_exchange_protection_24dp
      EventTicketsResponse.Action.Type.TransferPurchased -> R.drawable.ic_ticket_transfer_rounded_24dp
      EventTicketsResponse.Action.Type.HelpCenter, null -> null
      EventTicketsResponse.Action.Type.ContactOrganizer,
      EventTicketsResponse.Action.Type.ViewPdf,
      EventTicketsResponse.Action.Type.Unknown -> throw IllegalStateException(
        "${boundView.action.type} is not rendered in Helpful Links"
      )
    }?.let {
      // iconForeground is parsed into a color int for the tint, and null is passed when it does
      // not parse.
      boundView.binding.icon.setVectorDrawable(
        it,
        boundView.colors.iconForeground.toColorIntOrNull(),
      )
    } ?: boundView.binding.icon.setImageDrawable(null)

    // Runs on every post-bind, so the label follows the cell's current action even after a partial
    // bind.
    boundView.binding.text.text = boundView.action.text
  }

  /**
   * Any call throws, because the cell is created in buildView.
   */
  override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun buildView(parent: ViewGroup): EventTicketsHelpfulLinksCell {
    val view = EventTicketsHelpfulLinksCell(parent.context)
    // Full width with content height, so each link fills one row.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    return view
  }

  public override fun bind(view: EventTicketsHelpfulLinksCell) {
    // The !! throws NullPointerException if action or colors was never assigned, but the listener
    // may stay null.
    view.action = action_Action!!
    view.colors = colors_Colors!!
    view.listener = listener_Function1

  }

  /**
   * When the previous model is of this same type, only changed props are pushed to the view. Any
   * other previous model falls back to a full bind.
   */
  override fun bind(view: EventTicketsHelpfulLinksCell, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is EventTicketsHelpfulLinksCellModel_) {
      bind(view)
      return
    }
    val that = previouslyBoundModel
    if (action_Action != that.action_Action) {
      view.action = action_Action!!
    }
    if (colors_Colors != that.colors_Colors) {
      view.colors = colors_Colors!!
    }
    // Listeners are compared only by nullness, which matches equals. The view's listener is
    // reassigned only when one side is null and the other is not.
    if ((listener_Function1 == null) != (that.listener_Function1 == null)) {
      view.listener = listener_Function1
    }

  }

  public override fun unbind(view: EventTicketsHelpfulLinksCell) {
    // Clears the callback so a recycled cell holds none from its last model, while action and
    // colors stay until the next bind.
    view.listener = null

  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: EventTicketsHelpfulLinksCell
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleWidth: Int,
    visibleHeight: Int,
    view: EventTicketsHelpfulLinksCell
  ) {
  }

  override fun id(id: Long): EventTicketsHelpfulLinksCellModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?): EventTicketsHelpfulLinksCellModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?, vararg otherIds: CharSequence?): EventTicketsHelpfulLinksCellModel_ {
    super.id(id, *otherIds)
    return this
  }

  fun assignId(id: String) {
    super.id(id)
  }

  /**
   * Returning the full span count makes the cell take a whole row in a grid.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  override fun getViewType(): Int = 0

  override fun toString(): String {
    return "EventTicketsHelpfulLinksCellModel_{" +
        "action_Action=" + action_Action +
        ", colors_Colors=" + colors_Colors +
        "}" + super.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is EventTicketsHelpfulLinksCellModel_) {
      return false
    }
    // Base model state, such as the id, is compared before the props.
    if (!super.equals(other)) {
      return false
    }
    if (action_Action != other.action_Action) {
      return false
    }
    if (colors_Colors != other.colors_Colors) {
      return false
    }
    if ((listener_Function1 == null) != (other.listener_Function1 == null)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four unset model listener slots, each contributing 0
    repeat(4) { result = 31 * result }
    // Covers the same fields as equals, with the listener counted as 0 or 1, so equal models hash
    // alike.
    result = 31 * result + (action_Action?.hashCode() ?: 0)
    result = 31 * result + (colors_Colors?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Function1 != null) 1 else 0)
    return result
  }
}
