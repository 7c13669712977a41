/*
 * Supplies an Epoxy model that builds a DiscoveryListHorizontalTallView in code, sizes it to full
 * width and wrap-content height, and on binding resets its data, excluded ids, request state and
 * listener to empty values. Epoxy calls buildView when it needs a new view, then bind, then unbind
 * when the view is recycled. The model copies none of its own properties onto the view, so every
 * bound view starts from the same blank state. Equality and hashing rest only on the base model's
 * fields.
 */
package com.galrotro.android.ui.views.discovery.content

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.request.RequestState

open class DiscoveryListHorizontalTallViewModel_() : EpoxyModel<DiscoveryListHorizontalTallView>(), GeneratedModel<DiscoveryListHorizontalTallView>, DiscoveryListHorizontalTallViewModelBuilder {
  final override fun buildView(parent: ViewGroup): View {
    val context = parent.context
    val view = DiscoveryListHorizontalTallView(context)
    // MarginLayoutParams lets the parent apply margins to the row, and MATCH_PARENT makes it fill
    // the list's width.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  final override fun getDefaultLayout(): Int {
    // Always throws because buildView creates the view, so Epoxy must never inflate a layout
    // resource for this model.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  final override fun id(id: Long): EpoxyModel<DiscoveryListHorizontalTallView> {
    super.id(id)
    return this
  }

  final override fun id(key: CharSequence?): EpoxyModel<DiscoveryListHorizontalTallView> {
    super.id(key)
    return this
  }

  final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<DiscoveryListHorizontalTallView> {
    // The given key is used as the main key.
    super.id(key, *otherKeys)
    return this
  }

  final override fun bind(view: DiscoveryListHorizontalTallView) {
    // Each property is cleared rather than set from the model, so a reused view never shows
    // content or state from an earlier bind.
    view.data = null
    view.excludedContentIds = emptySet()
    view.state = RequestState.NONE
    view.listener = null
  }

  final override fun bind(view: DiscoveryListHorizontalTallView, previousModel: EpoxyModel<*>) {
    // Same model type means every property was already reset, so nothing is rebound; any other
    // previous model gets all four properties reset.
    if (previousModel !is DiscoveryListHorizontalTallViewModel_) {
      view.data = null
      view.excludedContentIds = emptySet()
      view.state = RequestState.NONE
      view.listener = null
      return
    }
  }

  final override fun unbind(view: DiscoveryListHorizontalTallView) {
    // Dropping the listener on unbind stops a recycled view from calling back into the handler of
    // its previous use.
    view.listener = null
  }

  final override fun handlePreBind(holder: EpoxyViewHolder, view: DiscoveryListHorizontalTallView, position: Int) {
  }

  final override fun handlePostBind(view: DiscoveryListHorizontalTallView, position: Int) {
  }

  final override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: DiscoveryListHorizontalTallView) {
  }

  final override fun onVisibilityStateChanged(visibilityState: Int, view: DiscoveryListHorizontalTallView) {
  }

  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    // Returning the full span count makes the row take a whole grid line, for example 3 of 3
    // spans.
    return totalSpanCount
  }

  public final override fun getViewType(): Int {
    return 0
  }

  final override fun shouldSaveViewState(): Boolean {
    // Returning true makes Epoxy save the view's state when it is recycled and restore it when the
    // model is bound again.
    return true
  }

  final override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DiscoveryListHorizontalTallViewModel_) return false
    if (!super.equals(other)) return false
    return true
  }

  final override fun hashCode(): Int {
    // Multiplying by a fixed factor keeps equal models equal in hash while setting this type's
    // hash apart from the base value.
    return super.hashCode() * -1807454463
  }

  final override fun toString(): String {
    return "DiscoveryListHorizontalTallViewModel_{data_DiscoveryContentList=null, state_RequestState=null, excludedContentIds_Set=null, listener_DiscoveryListener=null}" +
        super.toString()
  }
}
