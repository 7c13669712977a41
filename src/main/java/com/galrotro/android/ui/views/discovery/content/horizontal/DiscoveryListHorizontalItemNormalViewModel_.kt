/*
 * Epoxy model that builds a DiscoveryListHorizontalItemNormalView in code and pushes its content,
 * display price and listener onto it. buildView creates the view with wrap-content margin layout
 * params. The single-argument bind copies every field, while the diffing bind copies only the
 * fields that differ from a previous model of the same class. The listener is compared only by
 * whether it is null, both in the diffing bind and in equals and hashCode, so replacing one
 * non-null listener with another neither changes equality nor rebinds it. unbind clears the
 * listener.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.views.discovery.content.DiscoveryContentListener
import com.galrotro.api.model.discovery.content.DiscoveryContent
import java.math.BigDecimal

/**
 * Model for [DiscoveryListHorizontalItemNormalView].
 */
public open class DiscoveryListHorizontalItemNormalViewModel_ : EpoxyModel<DiscoveryListHorizontalItemNormalView>(), GeneratedModel<DiscoveryListHorizontalItemNormalView>, DiscoveryListHorizontalItemNormalViewModelBuilder {
  /**
   * Always throws, because the view comes from buildView rather than from a layout resource.
   */
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public var data_DiscoveryContent: DiscoveryContent? = null

  public var displayPrice_BigDecimal: BigDecimal? = null

  public var listener_DiscoveryContentListener: DiscoveryContentListener? = null

  public override fun buildView(parent: ViewGroup): View {
    val view =
        DiscoveryListHorizontalItemNormalView(
        parent.context
        )
    view.layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
        )
    return view
  }

  public override fun bind(view: DiscoveryListHorizontalItemNormalView) {
    view.data = data_DiscoveryContent
    // Tracking is forced off on every full bind; the model has no field for it, which is why
    // toString reports it as a fixed false.
    view.trackingEnabled = false
    view.displayPrice = displayPrice_BigDecimal
    view.listener = listener_DiscoveryContentListener
  }

  public override fun bind(view: DiscoveryListHorizontalItemNormalView, previous: EpoxyModel<*>) {
    // A previous model of another class gives nothing to diff against, so fall back to a full
    // bind.
    if (previous !is DiscoveryListHorizontalItemNormalViewModel_) {
      bind(view)
      return
    }
    if (data_DiscoveryContent != previous.data_DiscoveryContent) {
      view.data = data_DiscoveryContent
    }
    if (displayPrice_BigDecimal != previous.displayPrice_BigDecimal) {
      view.displayPrice = displayPrice_BigDecimal
    }
    if ((listener_DiscoveryContentListener == null) != (previous.listener_DiscoveryContentListener == null)) {
      view.listener = listener_DiscoveryContentListener
    }
  }

  public override fun handlePreBind(
    viewHolder: EpoxyViewHolder,
    view: DiscoveryListHorizontalItemNormalView, position: Int) {
  }

  public override fun handlePostBind(view: DiscoveryListHorizontalItemNormalView, position: Int) {
  }

  public override fun unbind(view: DiscoveryListHorizontalItemNormalView) {
    // Drops the listener so a recycled view holds no reference to it; data and price are left as
    // they are.
    view.listener = null
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this typed model so calls can be chained.
   */
  public override fun id(id: Long): DiscoveryListHorizontalItemNormalViewModel_ {
    super.id(id)
    return this
  }

  public override fun id(key1: CharSequence?): DiscoveryListHorizontalItemNormalViewModel_ {
    super.id(key1)
    return this
  }

  public override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): DiscoveryListHorizontalItemNormalViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  public override fun toString(): String =
      "DiscoveryListHorizontalItemNormalViewModel_{" +
      "trackingEnabled_Boolean=false" +
      ", data_DiscoveryContent=" + data_DiscoveryContent +
      ", displayPrice_BigDecimal=" + displayPrice_BigDecimal +
      ", listener_DiscoveryContentListener=" + listener_DiscoveryContentListener +
      "}" +
      super.toString()

  public override fun onVisibilityStateChanged(visibilityState: Int,
      view: DiscoveryListHorizontalItemNormalView) {
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: DiscoveryListHorizontalItemNormalView) {
  }

  /**
   * Always fills the full row of a grid layout.
   */
  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public override fun getViewType(): Int = 0

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is DiscoveryListHorizontalItemNormalViewModel_) {
      return false
    }
    // Compares the state kept by EpoxyModel itself before this model's own fields.
    if (!super.equals(other)) {
      return false
    }
    if (data_DiscoveryContent != other.data_DiscoveryContent) {
      return false
    }
    if (displayPrice_BigDecimal != other.displayPrice_BigDecimal) {
      return false
    }
    if ((listener_DiscoveryContentListener == null) != (other.listener_DiscoveryContentListener == null)) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Mixes the base hash with the two value fields and adds 1 for a non-null listener, matching
    // equals; for example two models with equal content and price but different non-null listeners
    // hash the same.
    var result = super.hashCode() * 887503681
    result = 31 * (result + (data_DiscoveryContent?.hashCode() ?: 0))
    result = 31 * (result + (displayPrice_BigDecimal?.hashCode() ?: 0))
    result += if (listener_DiscoveryContentListener != null) 1 else 0
    return result
  }
}
