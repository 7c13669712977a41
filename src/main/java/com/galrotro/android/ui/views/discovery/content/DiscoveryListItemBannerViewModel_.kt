/*
 * Epoxy model for one banner row: it holds one content value, builds the banner view in code, and
 * pushes that value into the view on bind. The content is part of equals and hashCode, so a diff
 * notices a changed banner and calls the partial bind, which sets the view's data only when the
 * value differs from the previous model's. unbind does nothing, so a recycled view keeps its last
 * images until it is bound again.
 */
package com.galrotro.android.ui.views.discovery.content

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.api.model.discovery.content.DiscoveryContent

open class DiscoveryListItemBannerViewModel_ : EpoxyModel<DiscoveryListItemBannerView>(),
  GeneratedModel<DiscoveryListItemBannerView>,
  DiscoveryListItemBannerViewModelBuilder {

  /**
   * A public field so the partial bind can read the previous model's value directly.
   */
  @JvmField
  var data_DiscoveryContent: DiscoveryContent? = null

  /**
   * The banner content this model binds to its view.
   */
  fun data(data: DiscoveryContent?): DiscoveryListItemBannerViewModel_ {
    // onMutation comes before the write so Epoxy can refuse changes to a model that has already
    // been added to a controller.
    onMutation()
    this.data_DiscoveryContent = data
    return this
  }

  final override fun buildView(parent: ViewGroup): View {
    val context = parent.context

    val view = DiscoveryListItemBannerView(context).apply { layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT) }

    return view
  }

  final override fun id(id: Long): EpoxyModel<DiscoveryListItemBannerView> {
    super.id(id)
    return this
  }

  final override fun id(id: CharSequence?): EpoxyModel<DiscoveryListItemBannerView> {
    super.id(id)
    return this
  }

  final override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<DiscoveryListItemBannerView> {
    super.id(key, *otherKeys)
    return this
  }

  public final override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  /**
   * Full width in a grid: with four columns it spans all four.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public final override fun getViewType(): Int = 0

  final override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: DiscoveryListItemBannerView,
    index: Int,
  ) {
  }

  final override fun handlePostBind(
    view: DiscoveryListItemBannerView,
    index: Int,
  ) {
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: DiscoveryListItemBannerView,
  ) {
  }

  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: DiscoveryListItemBannerView,
  ) {
  }

  final override fun shouldSaveViewState(): Boolean = true

  final override fun bind(view: DiscoveryListItemBannerView) {
    // The view's setter returns early on null, so a null prop leaves what the view shows.
    view.data = data_DiscoveryContent
  }

  // Only a changed prop, or a model of another type, needs the view updated
  final override fun bind(view: DiscoveryListItemBannerView, previousModel: EpoxyModel<*>) {
    // Another model type last used this view, so data is set afresh as in a full bind.
    if (previousModel !is DiscoveryListItemBannerViewModel_) {
      view.data = data_DiscoveryContent
      return
    }
    // Equal content means the view already shows it; only when A changes to B is B set.
    if (data_DiscoveryContent != previousModel.data_DiscoveryContent) {
      view.data = data_DiscoveryContent
    }
  }

  final override fun unbind(view: DiscoveryListItemBannerView) {
  }

  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiscoveryListItemBannerViewModel_) return false
    if (!super.equals(other)) return false
    // Two models with the same id but different banner content compare unequal, which is what
    // makes Epoxy rebind the row.
    return data_DiscoveryContent == other.data_DiscoveryContent
  }

  /**
   * A null content adds 0, leaving only the scaled base model hash.
   */
  final override fun hashCode(): Int = super.hashCode() * 28629151 + (data_DiscoveryContent?.hashCode() ?: 0)

  final override fun toString(): String =
    "DiscoveryListItemBannerViewModel_{data_DiscoveryContent=" + data_DiscoveryContent + "}" + super.toString()
}
