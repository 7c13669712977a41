/*
 * Binds a ticket-quantity item and a click listener onto a view built in code, as one row of an
 * Epoxy list. bind copies both props to the view. The two-argument bind reapplies only what
 * differs from the previous model, and unbind clears the listener so a recycled view drops it.
 * Equality and hashing use the item itself but only whether the listener is null, so the diff sees
 * a listener change only when one side is null.
 */
package com.galrotro.android.event.ui.legacy

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.event.view.TicketQuantityAdapter
import java.util.BitSet

@Deprecated(message = "Doesn't fit with new ViewModel architecture")
public open class LegacyTicketQuantityCircleViewModel_ : EpoxyModel<LegacyTicketQuantityCircleView>(),
    GeneratedModel<LegacyTicketQuantityCircleView>, LegacyTicketQuantityCircleViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  @JvmField
  public var listener_OnClickListener: View.OnClickListener? = null

  @JvmField
  public var data_ItemViewModel: TicketQuantityAdapter.ItemViewModel? = null

  override fun buildView(parent: ViewGroup): LegacyTicketQuantityCircleView {
    val view = LegacyTicketQuantityCircleView(parent.context)
    // Width wraps the content and height fills the parent, while getSpanSize makes the row take
    // every column of the grid.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.MATCH_PARENT)
    return view
  }

  override fun bind(view: LegacyTicketQuantityCircleView) {
    // data_ItemViewModel must be set before binding, because a null value throws here.
    view.setData(data_ItemViewModel!!)
    view.setListener(listener_OnClickListener)
  }

  override fun bind(view: LegacyTicketQuantityCircleView, previousModel: EpoxyModel<*>) {
    if (previousModel !is LegacyTicketQuantityCircleViewModel_) {
      view.setData(data_ItemViewModel!!)
      view.setListener(listener_OnClickListener)
      return
    }
    // The items are compared with equals, and an unchanged item skips setData.
    if (data_ItemViewModel != previousModel.data_ItemViewModel) {
      view.setData(data_ItemViewModel!!)
    }
    // Only a switch between null and non-null counts here, so one non-null listener replacing
    // another leaves the view's earlier listener in place.
    if (listener_OnClickListener == null != (previousModel.listener_OnClickListener == null)) {
      view.setListener(listener_OnClickListener)
    }
  }

  override fun handlePreBind(holder: EpoxyViewHolder?, objectToBind: LegacyTicketQuantityCircleView,
      position: Int) {
  }

  override fun handlePostBind(objectToBind: LegacyTicketQuantityCircleView, position: Int) {
  }

  @LayoutRes
  override fun getDefaultLayout(): Int {
    // There is no layout resource to return because buildView creates the view in code, so asking
    // for one throws.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun getViewType(): Int = 0

  override fun id(id: Long): EpoxyModel<LegacyTicketQuantityCircleView> {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): EpoxyModel<LegacyTicketQuantityCircleView> {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?):
      EpoxyModel<LegacyTicketQuantityCircleView> {
    super.id(key, *otherKeys)
    return this
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, view: LegacyTicketQuantityCircleView) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: LegacyTicketQuantityCircleView) {
  }

  override fun unbind(view: LegacyTicketQuantityCircleView) {
    // Drops the listener so a recycled view no longer holds a reference to it.
    view.setListener(null)
  }

  override fun toString(): String {
    return "LegacyTicketQuantityCircleViewModel_{" +
        "data_ItemViewModel=" + data_ItemViewModel +
        ", listener_OnClickListener=" + listener_OnClickListener +
        "}" + super.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is LegacyTicketQuantityCircleViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (data_ItemViewModel != other.data_ItemViewModel) {
      return false
    }
    // This matches the check in bind, so models that differ only in which non-null listener they
    // hold are equal.
    if (listener_OnClickListener == null != (other.listener_OnClickListener == null)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four fixed zero terms precede the props
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    // Example: with a super hash of 0, a null item and a listener set, the result is 0 up to this
    // line and 1 after the next.
    result = 31 * result + (data_ItemViewModel?.hashCode() ?: 0)
    result = 31 * result + if (listener_OnClickListener != null) 1 else 0
    return result
  }
}
