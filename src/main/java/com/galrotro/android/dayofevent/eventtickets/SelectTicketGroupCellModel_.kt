/*
 * Epoxy model that builds a SelectTicketGroupCell programmatically and assigns it the ticket group
 * and tap callback. It then sets the button text from the group's ticketMeta in handlePostBind,
 * which reads the group from the view rather than from the model. The group takes part in equals,
 * hashCode and partial binding through its own equals, while the callback counts only as present
 * or absent.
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
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta

import java.util.BitSet

class SelectTicketGroupCellModel_ : EpoxyModel<SelectTicketGroupCell>(), GeneratedModel<SelectTicketGroupCell>, SelectTicketGroupCellModelBuilder {
  @JvmField
  var ticketGroup_EventTicketGroup: EventTicketGroup? = null

  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(2)

  @JvmField
  var onClick_Function1: ((ticketGroup: EventTicketGroup) -> Unit)? = null

  /**
   * For a previous model of the same class, only differing values reach the view. Callbacks are
   * checked only for nullness, so replacing one non-null lambda with another leaves the old one on
   * the view.
   */
  override fun bind(view: SelectTicketGroupCell, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is SelectTicketGroupCellModel_) {
      // The !! throws if no group was set on the model.
      view.ticketGroup = ticketGroup_EventTicketGroup!!
      view.onClick = onClick_Function1
    } else {
      if (ticketGroup_EventTicketGroup != previouslyBoundModel.ticketGroup_EventTicketGroup) {
        view.ticketGroup = ticketGroup_EventTicketGroup!!
      }
      if ((onClick_Function1 == null) != (previouslyBoundModel.onClick_Function1 == null)) {
        view.onClick = onClick_Function1
      }
    }
  }

  override fun id(id: Long): EpoxyModel<SelectTicketGroupCell> {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): EpoxyModel<SelectTicketGroupCell> {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<SelectTicketGroupCell> {
    super.id(key, *otherKeys)
    return this
  }

  override fun bind(view: SelectTicketGroupCell) {
    view.ticketGroup = ticketGroup_EventTicketGroup!!
    view.onClick = onClick_Function1
  }

  override fun buildView(parent: ViewGroup): View {
    return SelectTicketGroupCell(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SelectTicketGroupCellModel_) return false
    if (!super.equals(other)) return false
    if (ticketGroup_EventTicketGroup != other.ticketGroup_EventTicketGroup) {
      return false
    }
    return (onClick_Function1 == null) == (other.onClick_Function1 == null)
  }

  override fun getDefaultLayout(): Int {
    // The view comes from buildView rather than a layout resource, so this always throws.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    // The cell takes the whole span count; for example, in a 4-span grid it takes 4, a full row.
    return totalSpanCount
  }

  public override fun getViewType(): Int {
    return 0
  }

  override fun handlePostBind(cell: SelectTicketGroupCell, position: Int) {
    // The group is already on the cell because bind runs first. The text is rebuilt on every bind,
    // including partial binds where the group did not change.
    val button: TextView = cell.binding.button
    val ticketMeta: List<TicketMeta> = cell.ticketGroup.ticketMeta
    val resources: Resources = cell.resources
    button.text = ticketMeta.displayValue(resources)
  }

  override fun handlePreBind(holder: EpoxyViewHolder, cell: SelectTicketGroupCell, position: Int) {
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four terms that always contribute 0
    repeat(4) { result *= 31 }
    // For super hash h, group hash g and a null callback, the result is ((h*31^4)*31 + g)*31 + 0;
    // a set callback adds 1 instead.
    result = 31 * result + (ticketGroup_EventTicketGroup?.hashCode() ?: 0)
    result = 31 * result + (if (onClick_Function1 != null) 1 else 0)
    return result
  }

  /**
   * Unlike the other id overloads, this returns nothing, so it cannot be chained.
   */
  fun id(key: String) {
    super.id(key)
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: SelectTicketGroupCell) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: SelectTicketGroupCell) {
  }

  override fun toString(): String {
    return "SelectTicketGroupCellModel_{" +
        "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        "}" +
        super.toString()
  }

  override fun unbind(view: SelectTicketGroupCell) {
    // Only the callback is cleared, so a recycled view cannot call back into this model while the
    // group stays assigned.
    view.onClick = null
  }
}
