/*
 * Creates HybridUiToolbarCategoryView in code and gives it a HybridUiToolbarCategoryView.Model.
 * bind writes the Model onto the view, and handlePostBind then calls onChanged, so the text,
 * selection and click listener are applied again on every bind. Equality and hashCode include the
 * Model, so Epoxy's diffing treats a changed Model as a changed item.
 */
package com.galrotro.android.ui.views.listing.hybrid.toolbar.categories

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

/**
 * A [com.airbnb.epoxy.EpoxyModel] which builds and binds [HybridUiToolbarCategoryView].
 */
open class HybridUiToolbarCategoryViewModel_ : EpoxyModel<HybridUiToolbarCategoryView>(), GeneratedModel<HybridUiToolbarCategoryView> {
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)
  var model_Model: HybridUiToolbarCategoryView.Model? = null

  override fun bind(view: HybridUiToolbarCategoryView): Unit {
    // Requires model() to have been called with a non-null value, otherwise the !! throws.
    view.model = model_Model!!
  }

  override fun bind(view: HybridUiToolbarCategoryView, previouslyBoundModel: EpoxyModel<*>): Unit {
    if (previouslyBoundModel !is HybridUiToolbarCategoryViewModel_) {
      view.model = model_Model!!
    } else {
      val that = previouslyBoundModel
      // Skips the write when the new Model equals the previous one under data-class equality,
      // which compares text, isSelected and the callback reference.
      if (model_Model != that.model_Model) {
          view.model = model_Model!!
      }
    }
  }

  /**
   * Throws in every case because the view comes from buildView, not from a layout resource.
   */
  public override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun buildView(parent: ViewGroup): HybridUiToolbarCategoryView {
    val layout = HybridUiToolbarCategoryView(parent.context)
    // Uses wrap-content in both directions, with params that can carry margins.
    layout.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return layout
  }

  override fun unbind(view: HybridUiToolbarCategoryView): Unit {
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HybridUiToolbarCategoryViewModel_) return false
    // super.equals compares the base model fields, such as id, before the Model is compared.
    if (!super.equals(other)) return false
    if (model_Model != other.model_Model) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four empty slots, each contributing 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    // With a null Model and a base hash h, the five multiply steps give 31^5 × h, which wraps on
    // Int overflow.
    result = 31 * result + (model_Model?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "HybridUiToolbarCategoryViewModel_{" +
      "model_Model=" + model_Model +
      "}" +
      super.toString()

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: HybridUiToolbarCategoryView
  ) {
  }

  override fun handlePreBind(
    viewHolder: EpoxyViewHolder,
    view: HybridUiToolbarCategoryView,
    position: Int
  ) {
  }

  override fun handlePostBind(
    view: HybridUiToolbarCategoryView,
    position: Int
  ) {
    // Epoxy calls this after bind, so view.model already holds this model's value when onChanged
    // reads it.
    view.onChanged()
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: HybridUiToolbarCategoryView
  ) {
  }

  override fun getViewType(): Int = 0

  /**
   * Returns the full span count, so each row fills a whole grid row.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
      totalSpanCount

  fun model(model: HybridUiToolbarCategoryView.Model?): HybridUiToolbarCategoryViewModel_ {
    // Marks bit 0 as assigned and calls onMutation before the write, then returns this so calls
    // can be chained.
    assignedAttributes_epoxyGeneratedModel.set(0)
    onMutation()
    this.model_Model = model
    return this
  }

  override fun id(id: Long): HybridUiToolbarCategoryViewModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?): HybridUiToolbarCategoryViewModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?, vararg otherIds: CharSequence?):
      HybridUiToolbarCategoryViewModel_ {
    super.id(id, *otherIds)
    return this
  }
}
