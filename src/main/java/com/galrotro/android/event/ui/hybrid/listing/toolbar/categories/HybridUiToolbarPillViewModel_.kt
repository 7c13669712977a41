/*
 * An Epoxy model for HybridUiToolbarPillView. It builds the view in code and stores the Model and
 * image loader given through its builder setters. bind copies both onto the view, and
 * handlePostBind then calls onProps, so the view renders only after both props are in place. The
 * diffing bind compares the Model by equals but the loader only by whether it is null. Because of
 * that, replacing one non-null loader with another keeps the old loader on the view. unbind clears
 * the loader but leaves the Model.
 */
package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.image.core.SgImageLoader
import java.util.BitSet

public open class HybridUiToolbarPillViewModel_ : EpoxyModel<HybridUiToolbarPillView>(),
    GeneratedModel<HybridUiToolbarPillView>,
    HybridUiToolbarPillViewModelBuilder {
  /**
   * Bit 0 is set by model() and bit 1 by imageLoader(); nothing in this class reads them.
   */
  @JvmField
  val assignedAttributes_epoxyGeneratedModel = BitSet(2)

  @JvmField
  var model_Model: HybridUiToolbarPillView.Model? = null

  @JvmField
  var imageLoader_SgImageLoader: SgImageLoader? = null

  @LayoutRes
  public override fun getDefaultLayout(): Int {
    // Views come from buildView instead, so asking for a layout resource always throws.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public override fun buildView(parent: ViewGroup): View {
    val v: View = HybridUiToolbarPillView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  public override fun bind(`object`: HybridUiToolbarPillView) {
    // model() must have been called before binding, or the non-null assertion throws.
    `object`.model = model_Model!!
    `object`.imageLoader = imageLoader_SgImageLoader
  }

  public override fun bind(
    `object`: HybridUiToolbarPillView,
    previousModel: EpoxyModel<*>
  ) {
    // When the previous model is of another type, nothing can be compared, so both props are set
    // in full.
    if (previousModel !is HybridUiToolbarPillViewModel_) {
      `object`.model = model_Model!!
      `object`.imageLoader = imageLoader_SgImageLoader
      return
    }
    val that = previousModel as HybridUiToolbarPillViewModel_
    val model_Model = this.model_Model
    if (model_Model != that.model_Model) {
      `object`.model = model_Model!!
    }
    val imageLoader_SgImageLoader = this.imageLoader_SgImageLoader
    // The loader is reassigned only when it goes from null to non-null or back, matching how
    // equals and hashCode treat it.
    if ((imageLoader_SgImageLoader == null) != (that.imageLoader_SgImageLoader == null)) {
      `object`.imageLoader = imageLoader_SgImageLoader
    }
  }

  public override fun handlePreBind(
    holder: EpoxyViewHolder,
    `object`: HybridUiToolbarPillView,
    position: Int
  ) {
  }

  public override fun handlePostBind(
    `object`: HybridUiToolbarPillView,
    position: Int
  ) {
    // This runs after bind has set both props, so onProps sees the current Model and loader.
    `object`.onProps()
  }

  public override fun unbind(`object`: HybridUiToolbarPillView) {
    super.unbind(`object`)
    // Dropping the loader means a recycled view loads no icon until its next bind supplies one.
    `object`.imageLoader = null
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: HybridUiToolbarPillView
  ) {
  }

  public override fun onVisibilityStateChanged(visibilityState: Int, view: HybridUiToolbarPillView) {
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is HybridUiToolbarPillViewModel_) {
      return false
    }

    // The base class comparison covers the id and other inherited fields before the props are
    // checked here.
    if (!super.equals(other)) {
      return false
    }

    val that = other as HybridUiToolbarPillViewModel_
    if (model_Model != that.model_Model) {
      return false
    }

    if ((imageLoader_SgImageLoader == null) != (that.imageLoader_SgImageLoader == null)) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // Bound, unbound, visibility-state and visibility listener slots, which are never set
    repeat(4) { result = 31 * result }
    result = 31 * result + (model_Model?.hashCode() ?: 0)
    // Only the loader's presence counts, which keeps this consistent with equals.
    result = 31 * result + if (imageLoader_SgImageLoader != null) 1 else 0
    return result
  }

  public override fun toString(): String = "HybridUiToolbarPillViewModel_{" +
      "model_Model=" + model_Model +
      ", imageLoader_SgImageLoader=" + imageLoader_SgImageLoader +
      "}" + super.toString()

  /**
   * Each pill spans the whole row when used in a grid.
   */
  public override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  // Views are built in code, so all instances share a single view type
  public override fun getViewType(): Int = 0

  public override fun model(model: HybridUiToolbarPillView.Model): HybridUiToolbarPillViewModel_ = apply {
    assignedAttributes_epoxyGeneratedModel.set(0)
    // This lets the base class check that a model already added to a controller is not being
    // changed.
    onMutation()
    this.model_Model = model
  }

  override fun imageLoader(imageLoader: SgImageLoader?): HybridUiToolbarPillViewModel_ = apply {
    assignedAttributes_epoxyGeneratedModel.set(1)
    onMutation()
    this.imageLoader_SgImageLoader = imageLoader
  }

  /**
   * Each id overload calls the base class and returns this type, so calls can be chained with the
   * setters.
   */
  override fun id(id: Long): HybridUiToolbarPillViewModel_ {
    super.id(id)
    return this
  }

  override fun id(vararg ids: Number?): HybridUiToolbarPillViewModel_ {
    super.id(*ids)
    return this
  }

  override fun id(key: CharSequence?): HybridUiToolbarPillViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): HybridUiToolbarPillViewModel_
      {
    super.id(key, *otherKeys)
    return this
  }
}
