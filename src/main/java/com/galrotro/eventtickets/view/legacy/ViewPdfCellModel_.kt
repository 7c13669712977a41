/*
 * An Epoxy model that builds ViewPdfCell rows in code and copies its ticketGroup and onClick
 * values into them. The chained setters call onMutation and record the property in a bit set.
 * Epoxy then calls buildView, bind and handlePostBind, and unbind when the row is recycled.
 * Equality and hashCode compare the ticket group but check only whether a callback is present, so
 * swapping one non-null lambda for another does not count as a change.
 */
package com.galrotro.eventtickets.view.legacy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import java.util.BitSet

public open class ViewPdfCellModel_ : EpoxyModel<ViewPdfCell>(), GeneratedModel<ViewPdfCell>,
    ViewPdfCellModelBuilder {
  /**
   * Bit 0 marks ticketGroup as assigned and bit 1 marks onClick.
   */
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  public var ticketGroup_EventTicketGroup: EventTicketGroup? = null

  public var onClick_Function1: ((EventTicketGroup) -> Unit)? = null

  override fun id(id: Long): ViewPdfCellModel_ {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): ViewPdfCellModel_ {
    super.id(key1)
    return this
  }

  override fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence,
  ): ViewPdfCellModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  override fun ticketGroup(ticketGroup: EventTicketGroup): ViewPdfCellModel_ {
    onMutation()
    assignedAttributes_epoxyGeneratedModel.set(0)
    this.ticketGroup_EventTicketGroup = ticketGroup
    return this
  }

  override fun onClick(onClick: ((EventTicketGroup) -> Unit)?): ViewPdfCellModel_ {
    onMutation()
    assignedAttributes_epoxyGeneratedModel.set(1)
    this.onClick_Function1 = onClick
    return this
  }

  /**
   * Sets the model id from a String key without returning the model, so it can't be chained.
   */
  fun idFromKey(key: String) {
    super.id(key)
  }

  /**
   * Rows come from buildView, so asking for a layout resource is rejected.
   */
  override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun getViewType(): Int = 0

  override fun buildView(parent: ViewGroup): ViewPdfCell {
    val view = ViewPdfCell(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: ViewPdfCell,
    index: Int,
  ) {
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: ViewPdfCell,
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: ViewPdfCell,
  ) {
  }

  override fun bind(view: ViewPdfCell) {
    // ticketGroup must be set before binding, or the non-null assertion throws
    // NullPointerException.
    view.ticketGroup = ticketGroup_EventTicketGroup!!
    view.onClick = onClick_Function1
  }

  override fun handlePostBind(view: ViewPdfCell, index: Int) {
    // The button label is set after every bind, including partial binds, from the ticket metadata
    // and the view's resources.
    view.binding.button.text = view.ticketGroup.ticketMeta.displayValue(view.resources)
  }

  override fun bind(
    view: ViewPdfCell,
    previouslyBoundModel: EpoxyModel<*>,
  ) {
    // With no earlier model of this type to compare against, a full bind is done instead.
    if (previouslyBoundModel !is ViewPdfCellModel_) {
      bind(view)
      return
    }
    val that = previouslyBoundModel
    if (ticketGroup_EventTicketGroup != that.ticketGroup_EventTicketGroup) {
      view.ticketGroup = ticketGroup_EventTicketGroup!!
    }
    // The callback is reassigned only when one model has a callback and the other does not,
    // matching how equals compares it.
    if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
      view.onClick = onClick_Function1
    }
  }

  /**
   * Clearing the callback means a recycled row's button does nothing until it is bound again.
   */
  override fun unbind(view: ViewPdfCell) {
    view.onClick = null
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewPdfCellModel_) return false
    if (!super.equals(other)) return false
    if (ticketGroup_EventTicketGroup != other.ticketGroup_EventTicketGroup) return false
    if ((onClick_Function1 == null) != (other.onClick_Function1 == null)) return false
    return true
  }

  /**
   * The hash uses the same parts as equals: the ticket group and only whether a callback is set.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    // 28629151 == 31^5
    result = 28629151 * result + (ticketGroup_EventTicketGroup?.hashCode() ?: 0)
    result = 31 * result + (if (onClick_Function1 != null) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ViewPdfCellModel_{" +
        "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        "}" + super.toString()
  }

  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int {
    // In a grid layout, the row spans every column.
    return totalSpanCount
  }
}
