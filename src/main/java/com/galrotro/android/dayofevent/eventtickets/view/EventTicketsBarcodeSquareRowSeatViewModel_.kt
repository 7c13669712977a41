/*
 * Describes one full-width row in an Epoxy list that shows a pair of TicketMeta entries side by
 * side, and builds its view in code rather than from a layout resource. The model keeps the pair
 * in data_Pair, and bind passes it to the view's data property. After binding, handlePostBind
 * reads the pair back from the view and copies each entry's label and value into the view's
 * binding. equals and hashCode both include data_Pair, so models with equal pairs and equal base
 * state compare equal.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.util.BitSet

open class EventTicketsBarcodeSquareRowSeatViewModel_ : EpoxyModel<EventTicketsBarcodeSquareRowSeatView>(), GeneratedModel<EventTicketsBarcodeSquareRowSeatView>, EventTicketsBarcodeSquareRowSeatViewModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(1)

  /**
   * Must be non-null before any bind overload runs, because each one reads it with !! and throws
   * otherwise.
   */
  @JvmField
  var data_Pair: Pair<TicketMeta, TicketMeta>? = null


  /**
   * Each overriding id overload forwards to EpoxyModel and returns this, so calls can be chained.
   */
  final override fun id(id: Long): EpoxyModel<EventTicketsBarcodeSquareRowSeatView> {
      super.id(id)
      return this
    }

  final override fun id(key: CharSequence?): EpoxyModel<EventTicketsBarcodeSquareRowSeatView> {
      super.id(key)
      return this
    }

  final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<EventTicketsBarcodeSquareRowSeatView> {
      super.id(key, *otherKeys)
      return this
    }

  /**
   * Returns Unit rather than the model, so unlike the overrides above it cannot be chained.
   */
  fun id(key: String, vararg otherKeys: CharSequence?) {
      super.id(key, *otherKeys)
    }

  /**
   * Views come only from buildView, so a request for a layout resource is treated as an error.
   */
  public final override fun getDefaultLayout(): Int  {
    throw UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically."
    )
  }

  /**
   * Returning the full count makes the row fill a whole grid row, e.g. 3 of 3 spans.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  public final override fun getViewType(): Int {
    return 0
  }

  final override fun buildView(parent: ViewGroup): View {
    val v = EventTicketsBarcodeSquareRowSeatView(parent.context)
    // Width follows the parent and height wraps the content.
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  final override fun bind(view: EventTicketsBarcodeSquareRowSeatView) {
        view.data = data_Pair!!
  }

  /**
   * A previous model of another class forces a full set. Otherwise the pair is assigned only when
   * it differs by equals, so an unchanged pair leaves the view alone.
   */
  final override fun bind(view: EventTicketsBarcodeSquareRowSeatView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is EventTicketsBarcodeSquareRowSeatViewModel_) {
            view.data = data_Pair!!
            return@bind
    }
    var dataPairIsDifferent = false
    if (this.data_Pair != previouslyBoundModel.data_Pair) {
        dataPairIsDifferent = true
    }
    if (dataPairIsDifferent) {
            view.data = data_Pair!!
    }
  }

  final override fun handlePreBind(holder: EpoxyViewHolder, view: EventTicketsBarcodeSquareRowSeatView, position: Int) {
  }

  /**
   * Both groups are set VISIBLE on every pass, which resets any earlier GONE state on a recycled
   * view.
   */
  final override fun handlePostBind(view: EventTicketsBarcodeSquareRowSeatView, position: Int) {
    val first = view.data.first
    val binding = view.binding
    binding.firstItemGroup.visibility = View.VISIBLE
    binding.firstItemHeader.text = first.label
    binding.firstItemBody.text = first.value
    val second = view.data.second
    binding.secondItemGroup.visibility = View.VISIBLE
    binding.secondItemHeader.text = second.label
    binding.secondItemBody.text = second.value
    // The divider is hidden only when the second item shows no text at all.
    val secondItemBlank = binding.secondItemHeader.text.isBlank() && binding.secondItemBody.text.isBlank()
    // isBlank treats whitespace-only text as empty, so a label of two spaces and an empty value
    // still give GONE.
    binding.sortDivider.visibility = if (secondItemBlank) View.GONE else View.VISIBLE
  }

  final override fun unbind(view: EventTicketsBarcodeSquareRowSeatView) {
  }

  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: EventTicketsBarcodeSquareRowSeatView
  ) {
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    totalViewHeight: Int,
    totalViewWidth: Int,
    view: EventTicketsBarcodeSquareRowSeatView
  ) {
  }

  /**
   * Adds data_Pair to the base EpoxyModel comparison, and Pair equality checks both TicketMeta
   * entries.
   */
  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventTicketsBarcodeSquareRowSeatViewModel_) return false
    if (!super.equals(other)) return false
    if (this.data_Pair != other.data_Pair) return false
    return true
  }

  final override fun hashCode(): Int {
    var result = super.hashCode()
    // Four fixed slots, each adding 0, come before the data hash.
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    // A null pair adds 0.
    result = 31 * result + (if (data_Pair != null) data_Pair.hashCode() else 0)
    return result
  }

  final override fun toString(): String {
    return "EventTicketsBarcodeSquareRowSeatViewModel_{" +
        "data_Pair=" + data_Pair +
        "}" +
        super.toString()
  }
}
