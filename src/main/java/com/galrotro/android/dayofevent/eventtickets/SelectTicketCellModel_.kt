/*
 * Epoxy model that creates a SelectTicketCell in code and pushes the ticket and click callback
 * into it. It then labels the button from the ticket's meta in handlePostBind, which reads the
 * ticket back from the view. Equality, hashing and partial rebinding all compare the ticket with
 * equals but the callback only by whether it is null.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta

import java.util.BitSet

class SelectTicketCellModel_ : EpoxyModel<SelectTicketCell>(), GeneratedModel<SelectTicketCell>, SelectTicketCellModelBuilder {
  @JvmField
  var ticket_EventTicket: EventTicket? = null

  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(2)

  @JvmField
  var onClick_Function1: ((ticket: EventTicket) -> Unit)? = null

  /**
   * When the view last held a model of this class, only changed values are pushed. A swap between
   * two non-null callbacks is not pushed, so the view keeps its current lambda.
   */
  override fun bind(view: SelectTicketCell, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is SelectTicketCellModel_) {
      // The !! throws if the ticket was never set on the model.
      view.ticket = ticket_EventTicket!!
      view.onClick = onClick_Function1
    } else {
      if (ticket_EventTicket != previouslyBoundModel.ticket_EventTicket) {
        view.ticket = ticket_EventTicket!!
      }
      if ((onClick_Function1 == null) != (previouslyBoundModel.onClick_Function1 == null)) {
        view.onClick = onClick_Function1
      }
    }
  }

  override fun id(id: Long): EpoxyModel<SelectTicketCell> {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): EpoxyModel<SelectTicketCell> {
    super.id(key)
    return this
  }

  fun id(key: String) {
    super.id(key)
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<SelectTicketCell> {
    super.id(key, *otherKeys)
    return this
  }

  override fun bind(view: SelectTicketCell) {
    view.ticket = ticket_EventTicket!!
    view.onClick = onClick_Function1
  }

  override fun buildView(parent: ViewGroup): View {
    return SelectTicketCell(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SelectTicketCellModel_) return false
    if (!super.equals(other)) return false
    if (ticket_EventTicket != other.ticket_EventTicket) {
      return false
    }
    return (onClick_Function1 == null) == (other.onClick_Function1 == null)
  }

  override fun getDefaultLayout(): Int {
    // There is no layout resource because buildView creates the view, so any call here fails.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    // Returning the full span count makes the cell fill a row: in a 3-span grid it takes all 3.
    return totalSpanCount
  }

  public override fun getViewType(): Int {
    return 0
  }

  override fun handlePostBind(cell: SelectTicketCell, position: Int) {
    // This runs after bind, so cell.ticket is assigned. The label is recomputed on every bind,
    // even when the ticket is unchanged.
    val button: TextView = cell.binding.button
    val meta: List<TicketMeta> = cell.ticket.meta
    val resources: Resources = cell.resources
    button.text = meta.displayValue(resources)
  }

  override fun handlePreBind(holder: EpoxyViewHolder, cell: SelectTicketCell, position: Int) {
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four terms that always contribute 0
    repeat(4) { result *= 31 }
    // With super hash h, ticket hash t and a callback set, the result is ((h*31^4)*31 + t)*31 + 1;
    // with no callback the last term is + 0.
    result = 31 * result + (ticket_EventTicket?.hashCode() ?: 0)
    result = 31 * result + (if (onClick_Function1 != null) 1 else 0)
    return result
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: SelectTicketCell) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: SelectTicketCell) {
  }

  override fun toString(): String {
    return "SelectTicketCellModel_{" +
        "ticket_EventTicket=" + ticket_EventTicket +
        "}" +
        super.toString()
  }

  override fun unbind(view: SelectTicketCell) {
    // Clearing the callback stops a recycled view from calling this model's lambda; the ticket
    // stays assigned.
    view.onClick = null
  }
}
