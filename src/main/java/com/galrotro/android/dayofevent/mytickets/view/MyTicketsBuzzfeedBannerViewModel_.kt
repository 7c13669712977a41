/*
 * Epoxy model that creates a MyTicketsBuzzfeedBannerView in code and pushes one notice data
 * property into it. buildView makes the view, and bind calls setData. The diffing bind overload
 * skips setData when the previous banner model held equal data. equals and hashCode combine the
 * base EpoxyModel state with data_Data, so a changed notice makes the model differ.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import java.util.BitSet

open class MyTicketsBuzzfeedBannerViewModel_ :
  EpoxyModel<MyTicketsBuzzfeedBannerView>(),
    GeneratedModel<MyTicketsBuzzfeedBannerView>,
    MyTicketsBuzzfeedBannerViewModelBuilder {
  val assignedAttributes_epoxyGeneratedModel = BitSet(1)

  @JvmField
  var data_Data: MyTicketsBuzzfeedContentNotice.Data? = null

  override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: MyTicketsBuzzfeedBannerView, position: Int) {
  }

  override fun handlePostBind(objectToBind: MyTicketsBuzzfeedBannerView, position: Int) {
  }

  /**
   * Uses the parent's context and MATCH_PARENT by WRAP_CONTENT margin params, which matches the
   * MATCH_WIDTH_WRAP_HEIGHT auto layout on the view.
   */
  override fun buildView(parentView: ViewGroup): MyTicketsBuzzfeedBannerView {
    val view =
        MyTicketsBuzzfeedBannerView(parentView.context)

    view.layoutParams =
        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun bind(view: MyTicketsBuzzfeedBannerView) {
    view.setData(data_Data!!)
  }

  /**
   * A previous model of any other type forces setData. A previous banner model triggers setData
   * only when its data is not equal to this model's data.
   */
  override fun bind(view: MyTicketsBuzzfeedBannerView, previousModel: EpoxyModel<*>) {

    if (previousModel !is MyTicketsBuzzfeedBannerViewModel_) {
      view.setData(data_Data!!)
      return
    }

    val that = previousModel as MyTicketsBuzzfeedBannerViewModel_
    if (data_Data != that.data_Data) {
      view.setData(data_Data!!)
    }
  }

  override fun unbind(view: MyTicketsBuzzfeedBannerView) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: MyTicketsBuzzfeedBannerView) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: MyTicketsBuzzfeedBannerView,
  ) {
  }

  override fun id(id: Long): MyTicketsBuzzfeedBannerViewModel_ {
    super.id(id)
    return this
  }

  /**
   * Unlike the other id overloads, this one returns nothing, so it cannot be chained.
   */
  fun id(key: String?) {
    super.id(key)
  }

  override fun id(key: CharSequence?): MyTicketsBuzzfeedBannerViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): MyTicketsBuzzfeedBannerViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  @LayoutRes
  override fun getDefaultLayout(): Int {
    // The view always comes from buildView, so asking for a layout resource throws.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MyTicketsBuzzfeedBannerViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }

    val that = other as MyTicketsBuzzfeedBannerViewModel_
    // Two null values count as equal. Otherwise the data's equals decides, so a model with data
    // never equals one without.
    if (if (data_Data != null) !(data_Data == that.data_Data) else that.data_Data != null) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four fixed slots, each adding 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    // With null data this step adds 0, so two models with null data and equal base hashes hash
    // alike.
    result = 31 * result + (if (data_Data !=
        null
    ) data_Data.hashCode() else 0)
    return result
  }

  override fun toString(): String {
    return "MyTicketsBuzzfeedBannerViewModel_{" +
        "data_Data=" + data_Data +
        "}" +
        super.toString()
  }

  /**
   * Always takes the whole grid row, for example 3 of 3 spans.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  override  fun getViewType(): Int {
    // Every instance reports the same view type, so Epoxy can reuse views across them.
    return 0
  }
}
