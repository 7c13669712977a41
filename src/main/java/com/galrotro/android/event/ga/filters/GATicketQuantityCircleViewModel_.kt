/*
 * An Epoxy model that builds a GATicketQuantityCircleView in code and pushes an item view model
 * and a click listener into it. Epoxy calls buildView to create the view, one of the bind methods
 * to fill it, and unbind before the view is recycled. The data field is compared with equals, but
 * the listener is compared only by whether it is null. equals, hashCode and the diffing bind all
 * follow that same rule.
 */
package com.galrotro.android.event.ga.filters

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.event.ga.view.TicketQuantityAdapter

import java.util.BitSet

public open class GATicketQuantityCircleViewModel_ : EpoxyModel<GATicketQuantityCircleView>(),
    GeneratedModel<GATicketQuantityCircleView>,
    GATicketQuantityCircleViewModelBuilder {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

  /**
   * Must be non-null by the time either bind runs, because both use !! and throw
   * NullPointerException otherwise.
   */
  @JvmField
  public var data_ItemViewModel: TicketQuantityAdapter.ItemViewModel? = null

  @JvmField
  public var listener_OnClickListener: View.OnClickListener? = null

  /**
   * The id overloads narrow the return type to this class, so chained calls keep this model's
   * type.
   */
  override fun id(id: Long): GATicketQuantityCircleViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): GATicketQuantityCircleViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GATicketQuantityCircleViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Width wraps the content and height fills the parent; MarginLayoutParams lets the parent apply
   * margins.
   */
  override fun buildView(parent: ViewGroup): View {
    val v = GATicketQuantityCircleView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT,
    )
    return v
  }

  /**
   * The view comes only from buildView, so any request for a layout resource throws.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getViewType(): Int = 0

  override fun handlePreBind(holder: EpoxyViewHolder, `object`: GATicketQuantityCircleView, position: Int) {
    // No pre-bind work for this model.
  }

  override fun handlePostBind(`object`: GATicketQuantityCircleView, position: Int) {
    // No post-bind work for this model.
  }

  override fun bind(`object`: GATicketQuantityCircleView) {
    `object`.setData(data_ItemViewModel!!)
    `object`.setListener(listener_OnClickListener)
  }

  /**
   * When the previous model is another class, everything is bound as in the single-argument bind.
   * Otherwise only the values that differ under this model's equality rules are set again.
   */
  override fun bind(`object`: GATicketQuantityCircleView, previousModel: EpoxyModel<*>) {
    if (previousModel !is GATicketQuantityCircleViewModel_) {
      `object`.setData(data_ItemViewModel!!)
      `object`.setListener(listener_OnClickListener)
      return
    }
    // Data is set again when exactly one side is null, or when both are set and equals returns
    // false.
    val that = previousModel as GATicketQuantityCircleViewModel_?
    if (if (this.data_ItemViewModel != null) !data_ItemViewModel!!.equals(that!!.data_ItemViewModel)
        else that!!.data_ItemViewModel != null) {
      `object`.setData(data_ItemViewModel!!)
    }
    // Because only null-ness is checked, replacing one non-null listener with another does not
    // call setListener.
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      `object`.setListener(listener_OnClickListener)
    }
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: GATicketQuantityCircleView,
  ) {
    // Visibility changes are not tracked for this model.
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: GATicketQuantityCircleView) {
    // Visibility state changes are not tracked for this model.
  }

  /**
   * Clearing the listener keeps a recycled view from holding the previous model's callback.
   */
  override fun unbind(`object`: GATicketQuantityCircleView) {
    `object`.setListener(null)
  }

  /**
   * Checks run in order: identity, then class, then super.equals, then data by equals, then
   * listener by null-ness.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) {
      return true
    }
    if (o !is GATicketQuantityCircleViewModel_) {
      return false
    }
    if (!super.equals(o)) {
      return false
    }
    val that = o as GATicketQuantityCircleViewModel_?
    if (if (this.data_ItemViewModel != null) !data_ItemViewModel!!.equals(that!!.data_ItemViewModel)
        else that!!.data_ItemViewModel != null) {
      return false
    }
    if ((listener_OnClickListener == null) != (that.listener_OnClickListener == null)) {
      return false
    }
    return true
  }

  /**
   * For example, with super.hashCode() of 1, null data and a set listener, the steps give
   * 28629151, then 887503681, then 27512614112. That last value wraps in Int arithmetic to
   * 1742810336.
   */
  override fun hashCode(): Int {
    // 28629151 == 31^5
    var result = super.hashCode() * 28629151
    result = 31 * result + (if (data_ItemViewModel != null) data_ItemViewModel!!.hashCode() else 0)
    result = 31 * result + if (listener_OnClickListener != null) 1 else 0
    return result
  }

  override fun toString(): String {
    return "GATicketQuantityCircleViewModel_{" + "data_ItemViewModel=" + data_ItemViewModel + ", " +
        "listener_OnClickListener=" + listener_OnClickListener + "}" + super.toString()
  }

  /**
   * Always spans the full row, so with 4 total spans it returns 4.
   */
  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int = totalSpanCount
}
