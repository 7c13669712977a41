/*
 * Epoxy model that stores the four props of the single-line view and pushes them onto a view
 * instance when it is bound. Chained setters record each value, and bind copies the values to the
 * view: all of them on a first bind, only the changed ones when diffing against an earlier model
 * of this class. handlePostBind then calls updateText so the view restyles from the props. equals
 * and hashCode cover all four props, so a model with any differing prop counts as changed.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.util.BitSet

public open class EventTicketsBarcodeSingleLineViewModel_ : EpoxyModel<EventTicketsBarcodeSingleLineView>(),
    GeneratedModel<EventTicketsBarcodeSingleLineView>, EventTicketsBarcodeSingleLineViewModelBuilder {
  /**
   * One bit per prop, set by its setter: 0 data, 1 multiData, 2 maxFontSizeOverride, 3 colors.
   */
  private val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(4)

  private var data_TicketMeta: TicketMeta? = null

  private var multiData_List: List<TicketMeta>? = null

  private var maxFontSizeOverride_Float: Float? = null

  private var colors_Colors: Colors? = null

  override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventTicketsBarcodeSingleLineView, position: Int) {
  }

  /**
   * Runs after either bind overload, so the text is recomputed only once every changed prop is in
   * place.
   */
  override fun handlePostBind(`object`: EventTicketsBarcodeSingleLineView, position: Int) {
    `object`.updateText()
  }

  /**
   * @param id The new ID to assign to the model.
   */
  override fun id(id: Long): EventTicketsBarcodeSingleLineViewModel_ {
    super.id(id)
    return this
  }

  /**
   * @param id The new ID to assign to the model.
   */
  override fun id(id: CharSequence?): EventTicketsBarcodeSingleLineViewModel_ {
    super.id(id)
    return this
  }

  /**
   * @param id The new ID to assign to the model.
   * @param other Other IDs that will be used as a part of the composite ID.
   */
  override fun id(id: CharSequence?, vararg other: CharSequence?): EventTicketsBarcodeSingleLineViewModel_ {
    super.id(id, *other)
    return this
  }

  override fun bind(`object`: EventTicketsBarcodeSingleLineView) {
    super.bind(`object`)
    `object`.maxFontSizeOverride = maxFontSizeOverride_Float
    `object`.data = data_TicketMeta
    `object`.multiData = multiData_List
    // Throws a NullPointerException if colors was never set or was set to null.
    `object`.colors = colors_Colors!!
  }

  override fun bind(`object`: EventTicketsBarcodeSingleLineView, previousModel: EpoxyModel<*>) {
    // Without a comparable earlier model, every prop is assigned just as in the one-argument bind.
    if (previousModel !is EventTicketsBarcodeSingleLineViewModel_) {
      super.bind(`object`)
      `object`.maxFontSizeOverride = maxFontSizeOverride_Float
      `object`.data = data_TicketMeta
      `object`.multiData = multiData_List
      `object`.colors = colors_Colors!!
      return
    }
    val maxFontSizeOverrideFloat = this.maxFontSizeOverride_Float
    // Each prop is reassigned only when it differs by equals from the earlier model's value, which
    // avoids needless setter calls on a reused view.
    if (maxFontSizeOverrideFloat != previousModel.maxFontSizeOverride_Float) {
      `object`.maxFontSizeOverride = maxFontSizeOverride_Float
    }
    val dataTicketMeta = this.data_TicketMeta
    if (dataTicketMeta != previousModel.data_TicketMeta) {
      `object`.data = data_TicketMeta
    }
    val multiDataList = this.multiData_List
    if (multiDataList != previousModel.multiData_List) {
      `object`.multiData = multiData_List
    }
    val colorsColors = this.colors_Colors
    if (colorsColors != previousModel.colors_Colors) {
      `object`.colors = colors_Colors!!
    }
  }

  override fun unbind(`object`: EventTicketsBarcodeSingleLineView) {
    super.unbind(`object`)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, `object`: EventTicketsBarcodeSingleLineView) {
  }

  override fun onVisibilityChanged(
      percentVisibleHeight: Float,
      percentVisibleWidth: Float,
      visibleHeight: Int,
      visibleWidth: Int,
      `object`: EventTicketsBarcodeSingleLineView
  ) {
  }

  override fun buildView(parent: ViewGroup): EventTicketsBarcodeSingleLineView {
    val view = EventTicketsBarcodeSingleLineView(parent.context)
    // The width matches the parent and the height wraps its content, agreeing with the autoLayout
    // size declared on the view.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun getDefaultLayout(): Int {
    // The view is built in code by buildView, so there is no layout resource to return.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")    
  }

  override fun getViewType(): Int = 0

  /**
   * Returning the total span count makes the row fill the full width of a grid.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  /**
   * Optional, defaults to null.
   */
  override fun data(data: TicketMeta?): EventTicketsBarcodeSingleLineViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(0)
    this.data_TicketMeta = data
    return this
  }

  /**
   * Optional, defaults to null.
   */
  override fun multiData(multiData: List<TicketMeta>?): EventTicketsBarcodeSingleLineViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(1)
    this.multiData_List = multiData
    return this
  }

  /**
   * Optional, defaults to null.
   */
  override fun maxFontSizeOverride(maxFontSizeOverride: Float?): EventTicketsBarcodeSingleLineViewModel_ {
    assignedAttributes_epoxyGeneratedModel.set(2)
    this.maxFontSizeOverride_Float = maxFontSizeOverride
    return this
  }

  /**
   * Required prop.
   */
  override fun colors(colors: Colors?): EventTicketsBarcodeSingleLineViewModel_ {
    // Accepts null even though the prop is required; a null value only fails later, at bind.
    assignedAttributes_epoxyGeneratedModel.set(3)
    this.colors_Colors = colors
    return this
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventTicketsBarcodeSingleLineViewModel_) {
      return false
    }
    // The superclass comparison runs first, so models that differ in their base state are unequal
    // regardless of their props.
    if (!super.equals(other)) {
      return false
    }
    val that = other
    if (this.data_TicketMeta != that.data_TicketMeta) {
      return false
    }
    if (this.multiData_List != that.multiData_List) {
      return false
    }
    if (this.maxFontSizeOverride_Float != that.maxFontSizeOverride_Float) {
      return false
    }
    if (this.colors_Colors != that.colors_Colors) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    // Null props contribute 0, mirroring the null-tolerant comparisons in equals.
    result = 31 * result + if (data_TicketMeta != null) data_TicketMeta.hashCode() else 0
    result = 31 * result + if (multiData_List != null) multiData_List.hashCode() else 0
    result = 31 * result + if (maxFontSizeOverride_Float != null) maxFontSizeOverride_Float.hashCode() else 0
    result = 31 * result + if (colors_Colors != null) colors_Colors.hashCode() else 0
    return result
  }

  override fun toString(): String {
    return "EventTicketsBarcodeSingleLineViewModel_{" +
        "data_TicketMeta=" + data_TicketMeta +
        ", multiData_List=" + multiData_List +
        ", maxFontSizeOverride_Float=" + maxFontSizeOverride_Float +
        ", colors_Colors=" + colors_Colors +
        "}" +
        super.toString()
  }
}
