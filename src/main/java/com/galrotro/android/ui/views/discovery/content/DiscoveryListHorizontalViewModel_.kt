/*
 * Describes one full-width horizontal discovery list row for an Epoxy list: buildView creates the
 * view in code, and bind resets the view's data, excluded ids, state and listener, since the model
 * carries no values for them. With no props, equality and hash come only from the base model, so a
 * diff never sees a change in anything the row shows. unbind drops the listener so a recycled view
 * holds no reference to it.
 */
package com.galrotro.android.ui.views.discovery.content

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.request.RequestState

open class DiscoveryListHorizontalViewModel_ : EpoxyModel<DiscoveryListHorizontalView>(),
  GeneratedModel<DiscoveryListHorizontalView>,
  DiscoveryListHorizontalViewModelBuilder {

  /**
   * Sizes the view to the parent's full width and its content's height, matching a match-width,
   * wrap-height row.
   */
  final override fun buildView(parent: ViewGroup): View {
    val context = parent.context

    val view = DiscoveryListHorizontalView(context).apply { layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT) }

    return view
  }

  /**
   * The id overloads forward to the base model and return this so calls can chain.
   */
  final override fun id(id: Long): EpoxyModel<DiscoveryListHorizontalView> {
    super.id(id)
    return this
  }

  final override fun id(id: CharSequence?): EpoxyModel<DiscoveryListHorizontalView> {
    super.id(id)
    return this
  }

  final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<DiscoveryListHorizontalView> {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Views come from buildView, so no layout resource is needed; reaching this throws.
   */
  public final override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Spans every column, so in a three-column grid the row takes all three.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public final override fun getViewType(): Int = 0

  final override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: DiscoveryListHorizontalView,
    index: Int,
  ) {
  }

  final override fun handlePostBind(
    view: DiscoveryListHorizontalView,
    index: Int,
  ) {
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: DiscoveryListHorizontalView,
  ) {
  }

  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: DiscoveryListHorizontalView,
  ) {
  }

  /**
   * Lets Epoxy save the view's own state when it is unbound and restore it on a later bind.
   */
  final override fun shouldSaveViewState(): Boolean = true

  /**
   * The model holds no prop values, so every full bind resets all four view props to null or to
   * the view's empty defaults.
   */
  final override fun bind(view: DiscoveryListHorizontalView) {
    view.data = null
    view.excludedContentIds = emptySet()
    view.state = RequestState.NONE
    view.listener = null
  }

  // Only a model of another type needs the view's props reset
  final override fun bind(view: DiscoveryListHorizontalView, previousModel: EpoxyModel<*>) {
    if (previousModel !is DiscoveryListHorizontalViewModel_) {
      bind(view)
      return
    }
  }

  final override fun unbind(view: DiscoveryListHorizontalView) {
    view.listener = null
  }

  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiscoveryListHorizontalViewModel_) return false
    if (!super.equals(other)) return false
    return true
  }

  /**
   * Only the base model's hash feeds in, which matches equals comparing nothing beyond the base
   * model.
   */
  final override fun hashCode(): Int = super.hashCode() * -1807454463

  final override fun toString(): String =
    "DiscoveryListHorizontalViewModel_{data_DiscoveryContentList=null, state_RequestState=null, excludedContentIds_Set=null, listener_DiscoveryListener=null}" +
      super.toString()
}
