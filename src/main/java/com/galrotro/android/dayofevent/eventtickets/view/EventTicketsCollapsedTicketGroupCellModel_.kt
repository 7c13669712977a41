/*
 * Drives one collapsed ticket-group row in an Epoxy list. It holds the ticket group, the colors
 * and an optional click listener, and copies them onto an EventTicketsCollapsedTicketGroupCell in
 * bind. handlePostBind then renders the cell from those values. The diff-aware bind reassigns only
 * the properties that changed against the previous model, while handlePostBind redraws the count,
 * the icon tint, the section/row/seat labels and the background on every bind. Equality and
 * hashing use the same fields as the partial bind, and the listener counts there only by whether
 * it is present. The cell is built in code rather than from a layout resource.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.domain.common.model.rally.Colors
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.java.util.toColorIntOrNull
import java.util.BitSet

class EventTicketsCollapsedTicketGroupCellModel_ :
  EpoxyModel<EventTicketsCollapsedTicketGroupCell>(),
  GeneratedModel<EventTicketsCollapsedTicketGroupCell>,
  EventTicketsCollapsedTicketGroupCellModelBuilder {

  /**
   * Must be set before binding: both bind overloads dereference it with !!, so an unset value
   * throws a NullPointerException.
   */
  @JvmField var colors_Colors: Colors? = null
  /**
   * Has the same requirement as colors; its ticket list and ticket meta supply the badge count and
   * the labels.
   */
  @JvmField var ticketGroup_EventTicketGroup: EventTicketGroup? = null
  @JvmField val assignedAttributes_epoxyGeneratedModel = BitSet(3)
  /**
   * Optional; only its presence, not its identity, takes part in equals, hashCode and the partial
   * bind.
   */
  @JvmField var listener_Function1: ((EventTicketGroup) -> Unit)? = null

  override fun bind(
    cell: EventTicketsCollapsedTicketGroupCell,
    previousModel: EpoxyModel<*>
  ) {
    // A previous model of another type has no fields to compare, so every property is set as in
    // the full bind.
    if (previousModel !is EventTicketsCollapsedTicketGroupCellModel_) {
      cell.ticketGroup = this.ticketGroup_EventTicketGroup!!
      cell.colors = this.colors_Colors!!
      cell.listener = this.listener_Function1
      return
    }
    if (ticketGroup_EventTicketGroup != previousModel.ticketGroup_EventTicketGroup) {
      cell.ticketGroup = this.ticketGroup_EventTicketGroup!!
    }
    if (colors_Colors != previousModel.colors_Colors) {
      cell.colors = this.colors_Colors!!
    }
    // The listener is reassigned only when it switches between null and non-null; replacing one
    // non-null listener with another keeps the cell's current one.
    if ((listener_Function1 == null) != (previousModel.listener_Function1 == null)) {
      cell.listener = this.listener_Function1
    }
  }

  override fun id(id: Long): EventTicketsCollapsedTicketGroupCellModel_ {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): EventTicketsCollapsedTicketGroupCellModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventTicketsCollapsedTicketGroupCellModel_ {
    super.id(key, *otherKeys)
    return this
  }

  fun id(key: String) {
    super.id(key)
  }

  /**
   * This is the full bind, used when there is no previous model to diff against; the same null
   * requirements apply.
   */
  override fun bind(cell: EventTicketsCollapsedTicketGroupCell) {
    cell.ticketGroup = this.ticketGroup_EventTicketGroup!!
    cell.colors = this.colors_Colors!!
    cell.listener = this.listener_Function1
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    cell: EventTicketsCollapsedTicketGroupCell,
    position: Int
  ) {
  }

  // Applies the bound ticket group and colors to the icon, the labels and the background.
  override fun handlePostBind(
    cell: EventTicketsCollapsedTicketGroupCell,
    position: Int
  ) {
    // The lambda reads cell.listener only at click time, so a listener set later in bind, or
    // cleared in unbind, takes effect without replacing this click listener.
    cell.setOnClickListener { cell.listener?.invoke(cell.ticketGroup) }
    val binding = cell.binding
    val icon = binding.icon
    val ticketGroup = cell.ticketGroup
    val colors = cell.colors

    val iconBinding = icon.binding
    val ticketText = iconBinding.ticketText
    // The badge shows the ticket count; for example, 3 tickets give "3".
    ticketText.setTextOrGoneIfEmpty(ticketGroup.tickets.size.toString())
    // Falls back to a theme color when iconForeground does not convert to a color int.
    val iconColor = colors.iconForeground.toColorIntOrNull()
      ?: getThemeColorCompat(2130969721, icon.context)
    val ticketImage = iconBinding.ticketImage
    ticketImage.setVectorDrawable(2131231565, iconColor)
    // An alpha of 20 out of 255 (about 8% opacity) turns the icon tint into a faint fill for the
    // squircle behind the icon.
    val squircleColor = ColorUtils.setAlphaComponent(iconColor, 20)
    val ticketSquircle = iconBinding.ticketSquircle
    ticketSquircle.setImageDrawable(ColorDrawable(squircleColor))

    val ticketMeta = cell.ticketGroup.ticketMeta
    val section = ticketMeta.displayValue(TicketMeta.Type.SECTION, cell.resources)
    val row = ticketMeta.displayValue(TicketMeta.Type.ROW, cell.resources)
    val seat = ticketMeta.displayValue(TicketMeta.Type.SEAT, cell.resources)
    binding.topText.setTextOrGoneIfEmpty(section)
    // Row and seat merge into one line. Row "B" with seat "7" goes through the formatted string
    // resource, "B" alone stays "B", "7" alone stays "7", and neither value gives null.
    val bottomLabel = when {
      row.isNullOrEmpty() && seat.isNullOrEmpty() -> null
      row.isNullOrEmpty() -> seat
      !seat.isNullOrEmpty() -> cell.resources.getString(2131953289, row, seat)
      else -> row
    }
    binding.bottomText.setTextOrGoneIfEmpty(bottomLabel)
    // The ripple background is set again on every post-bind rather than once at creation.
    cell.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(2131231620, cell.context)
  }

  /**
   * Clearing the listener here means a click on a recycled cell invokes nothing until the next
   * bind sets a listener.
   */
  override fun unbind(cell: EventTicketsCollapsedTicketGroupCell) {
    cell.listener = null
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    cell: EventTicketsCollapsedTicketGroupCell
  ) {
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    cell: EventTicketsCollapsedTicketGroupCell
  ) {
  }

  /**
   * buildView creates the cell in code, so a request for a layout resource throws instead.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int {
    // Taking every span makes the row fill the full width of a grid.
    return totalSpanCount
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun buildView(parent: ViewGroup): View {
    // The cell spans the parent's full width, and its height follows its content.
    val view = EventTicketsCollapsedTicketGroupCell(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  /**
   * Compares the same fields as the partial bind, so two models that are equal here lead to no
   * property updates there.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is EventTicketsCollapsedTicketGroupCellModel_) return false
    if (!super.equals(o)) return false
    if (ticketGroup_EventTicketGroup != o.ticketGroup_EventTicketGroup) return false
    if (colors_Colors != o.colors_Colors) return false
    if ((listener_Function1 == null) != (o.listener_Function1 == null)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Four slots that always contribute 0
    result = 31 * 31 * 31 * 31 * result
    result = 31 * result + (ticketGroup_EventTicketGroup?.hashCode() ?: 0)
    result = 31 * result + (colors_Colors?.hashCode() ?: 0)
    // The listener adds 1 or 0 by presence, which keeps hashCode consistent with equals.
    result = 31 * result + if (listener_Function1 != null) 1 else 0
    return result
  }

  override fun toString(): String {
    // The listener is left out of this text.
    return "EventTicketsCollapsedTicketGroupCellModel_{" +
        "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        ", colors_Colors=" + colors_Colors +
        "}" +
        super.toString()
  }
}
