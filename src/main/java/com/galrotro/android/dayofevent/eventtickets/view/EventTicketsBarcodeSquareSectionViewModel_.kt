/*
 * Describes one full-width Epoxy list item that shows a single TicketMeta as a header text and a
 * number text, and also passes a Colors value to the view. bind copies data_TicketMeta and
 * colors_Colors onto the view's properties. handlePostBind then reads data back from the view to
 * fill the two texts and to show or hide them. Both props take part in equals, hashCode and
 * toString, so a change to either one makes two models differ.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.util.BitSet

open class EventTicketsBarcodeSquareSectionViewModel_ : EpoxyModel<EventTicketsBarcodeSquareSectionView>(), GeneratedModel<EventTicketsBarcodeSquareSectionView>, EventTicketsBarcodeSquareSectionViewModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(2)

  /**
   * Both props must be set before bind runs, because every bind path reads them with !!.
   */
  @JvmField
  var data_TicketMeta: TicketMeta? = null
  @JvmField
  var colors_Colors: Colors? = null


  /**
   * Each overriding id overload forwards to EpoxyModel and returns this, so calls can be chained.
   */
  final override fun id(key: CharSequence?): EpoxyModel<EventTicketsBarcodeSquareSectionView> {
      super.id(key)
      return this
    }

  final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<EventTicketsBarcodeSquareSectionView> {
      super.id(key, *otherKeys)
      return this
    }

  final override fun id(id: Long): EpoxyModel<EventTicketsBarcodeSquareSectionView> {
      super.id(id)
      return this
    }

  /**
   * Returns Unit rather than the model, so unlike the overrides above it cannot be chained.
   */
  fun id(key: String) {
      super.id(key)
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
   * Returning the full count makes the item fill a whole grid row, e.g. 4 of 4 spans.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  public final override fun getViewType(): Int {
    return 0
  }

  final override fun buildView(parent: ViewGroup): View {
    val v = EventTicketsBarcodeSquareSectionView(parent.context)
    // Width follows the parent and height wraps the content.
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  final override fun bind(view: EventTicketsBarcodeSquareSectionView) {
        view.data = data_TicketMeta!!
        view.colors = colors_Colors!!
  }

  /**
   * Each prop is compared with the previous model on its own, so only changed props are
   * reassigned; e.g. new colors with equal data sets only view.colors.
   */
  final override fun bind(view: EventTicketsBarcodeSquareSectionView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is EventTicketsBarcodeSquareSectionViewModel_) {
            view.data = data_TicketMeta!!
            view.colors = colors_Colors!!
            return@bind
    }
    var dataTicketMetaIsDifferent = false
    if (this.data_TicketMeta != previouslyBoundModel.data_TicketMeta) {
        dataTicketMetaIsDifferent = true
    }
    if (dataTicketMetaIsDifferent) {
            view.data = data_TicketMeta!!
    }
    var colorsColorsIsDifferent = false
    if (this.colors_Colors != previouslyBoundModel.colors_Colors) {
        colorsColorsIsDifferent = true
    }
    if (colorsColorsIsDifferent) {
            view.colors = colors_Colors!!
    }
  }

  final override fun handlePreBind(holder: EpoxyViewHolder, view: EventTicketsBarcodeSquareSectionView, position: Int) {
  }

  /**
   * colors is not read here. Each text is hidden by length rather than by blankness, so an empty
   * label hides the header, but a label of one space keeps it VISIBLE.
   */
  final override fun handlePostBind(view: EventTicketsBarcodeSquareSectionView, position: Int) {
    val binding = view.binding
    binding.headerText.text = view.data.label
    binding.headerText.visibility = if (view.data.label.length > 0) View.VISIBLE else View.GONE
    binding.numberText.text = view.data.value
    binding.numberText.visibility = if (view.data.value.length > 0) View.VISIBLE else View.GONE
  }

  final override fun unbind(view: EventTicketsBarcodeSquareSectionView) {
  }

  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: EventTicketsBarcodeSquareSectionView
  ) {
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    totalViewHeight: Int,
    totalViewWidth: Int,
    view: EventTicketsBarcodeSquareSectionView
  ) {
  }

  /**
   * Adds both props to the base EpoxyModel comparison; a difference in either one makes the models
   * unequal.
   */
  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventTicketsBarcodeSquareSectionViewModel_) return false
    if (!super.equals(other)) return false
    if (this.data_TicketMeta != other.data_TicketMeta) return false
    if (this.colors_Colors != other.colors_Colors) return false
    return true
  }

  final override fun hashCode(): Int {
    var result = super.hashCode()
    // Four fixed slots, each adding 0, come before the prop hashes.
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    // Null props add 0, so a model with neither prop set hashes to super.hashCode() times 31 to
    // the sixth power, with Int overflow wrapping.
    result = 31 * result + (if (data_TicketMeta != null) data_TicketMeta.hashCode() else 0)
    result = 31 * result + (if (colors_Colors != null) colors_Colors.hashCode() else 0)
    return result
  }

  /**
   * Prints both props, then appends the base model's own string.
   */
  final override fun toString(): String {
    return "EventTicketsBarcodeSquareSectionViewModel_{" +
        "data_TicketMeta=" + data_TicketMeta +
        ", colors_Colors=" + colors_Colors +
        "}" +
        super.toString()
  }
}
