/*
 * Builds an EventTicketsCollapsedPassesView in code, pushes a ticket group and a listener into it
 * on bind, and then fills the view's binding widgets in handlePostBind. When bind gets the
 * previous model, it reassigns ticketGroup only if the groups differ by equals, and the listener
 * only if its null-ness changed. equals and hashCode use the same test, so swapping one non-null
 * listener for another counts as no change. handlePostBind reads view.ticketGroup, so bind must
 * run before it, and unbind clears only the listener.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.eventtickets.EventTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta

import java.util.BitSet

internal open class EventTicketsCollapsedPassesViewModel_ : EpoxyModel<EventTicketsCollapsedPassesView>(), GeneratedModel<EventTicketsCollapsedPassesView>, EventTicketsCollapsedPassesViewModelBuilder {
  @JvmField
  var ticketGroup_EventTicketGroup: EventTicketGroup? = null

  @JvmField
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  @JvmField
  var listener_Listener: EventTicketsEpoxyTransformer.Listener? = null

  override fun bind(view: EventTicketsCollapsedPassesView, model: EpoxyModel<*>,
      ) {
    // A model of another class cannot be diffed, so both props are set unconditionally here.
    if (model !is EventTicketsCollapsedPassesViewModel_) {
      view.ticketGroup = this.ticketGroup_EventTicketGroup!!
      view.listener = this.listener_Listener
      return
    }
    val that = model
    if (this.ticketGroup_EventTicketGroup != that.ticketGroup_EventTicketGroup) {
      view.ticketGroup = this.ticketGroup_EventTicketGroup!!
    }
    // Only null-ness is compared, so a new non-null listener that replaces an old non-null one is
    // not pushed to the view.
    if ((this.listener_Listener == null) != (that.listener_Listener == null)) {
      view.listener = this.listener_Listener
    }
  }

  override fun id(id: Long) : EpoxyModel<EventTicketsCollapsedPassesView>  {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?) : EpoxyModel<EventTicketsCollapsedPassesView>  {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence) :
      EpoxyModel<EventTicketsCollapsedPassesView> {
    super.id(key, *otherKeys)
    return this
  }

  override fun bind(view: EventTicketsCollapsedPassesView) {
    view.ticketGroup = this.ticketGroup_EventTicketGroup!!
    view.listener = this.listener_Listener
  }

  /**
   * There is no XML layout, so the view is created here with full width and wrapped height.
   */
  override fun buildView(parent: ViewGroup) = EventTicketsCollapsedPassesView(parent.context).apply {
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventTicketsCollapsedPassesViewModel_) return false
    if (!super.equals(other)) return false
    if (ticketGroup_EventTicketGroup != other.ticketGroup_EventTicketGroup) {
      return false
    }
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    return true
  }

  override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * Always spans the full row; with totalSpanCount 3 it returns 3.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount

  override fun getViewType() = 0

  override fun handlePostBind(view: EventTicketsCollapsedPassesView, position: Int) {
    // A null passType gets the same icon as OTHER.
    val passTypeIconRes = when (view.ticketGroup.passType) {
      EventTicketGroup.PassType.AFTERPARTY -> R.drawable.sge_ic_afterparty
      EventTicketGroup.PassType.MEMORABILIA -> R.drawable.sge_ic_memorabilia
      EventTicketGroup.PassType.OTHER -> R.drawable.sge_ic_access_pass
      null -> R.drawable.sge_ic_access_pass
    }
    val titleMeta = view.ticketGroup.ticketMeta.find { it.type == TicketMeta.Type.PASS_TITLE }
    with(view.binding) {
      icon.setVectorDrawable(passTypeIconRes)
      // A quantity of 2 gives "2x", and the "x" means the text is never empty.
      quantity.setTextOrGoneIfEmpty("${view.ticketGroup.quantity}x")
      label.setTextOrGoneIfEmpty(titleMeta?.value)
      // The second argument is 1 when a PASS_TITLE entry was found and shown in label, and 0
      // otherwise.
      body.setTextOrGoneIfEmpty(view.ticketGroup.ticketMeta.displayValue(view.resources, if (titleMeta == null) 0 else 1, null))
      notes.setTextOrGoneIfEmpty(view.ticketGroup.notes)
      view.background = DrawableUtil.getAdaptiveRippleDrawableWithAttrRes(view.context, 2131231620)
    }
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: EventTicketsCollapsedPassesView, position: Int) {
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // The four model bind/visibility listeners are never set and each add 0.
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + (ticketGroup_EventTicketGroup?.hashCode() ?: 0)
    // Adds 1 when a listener is set and 0 otherwise, which keeps hashCode consistent with the
    // null-only listener check in equals.
    result = 31 * result + (listener_Listener?.let { 1 } ?: 0)
    return result
  }

  fun id(key: String?) {
    super.id(key)
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: EventTicketsCollapsedPassesView,
  ) {
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: EventTicketsCollapsedPassesView,
  ) {
  }

  override fun toString(): String {
    return "EventTicketsCollapsedPassesViewModel_{" +
        "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
        ", listener_Listener=" + listener_Listener +
        "}" + super.toString()
  }

  override fun unbind(view: EventTicketsCollapsedPassesView) {
    // ticketGroup stays assigned after unbind; only the callback is dropped.
    view.listener = null
  }
}
