/*
 * Builds the default remediation header view. The model has no properties, so every bind, unbind
 * and visibility hook does nothing. buildView creates an empty header view, inflates the header
 * layout into it and checks that the image view exists, failing at creation instead of later. The
 * model then sets full-width, content-height params and spans the whole grid row. Equality reduces
 * to Epoxy's base equality, so two instances differ only in what the base class compares, such as
 * the id.
 */
package com.galrotro.android.event.presales

import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.R

open class RemediationDefaultHeaderModelViewModel_ : EpoxyModel<RemediationDefaultHeaderModelView>(), GeneratedModel<RemediationDefaultHeaderModelView>, RemediationDefaultHeaderModelViewModelBuilder {
  override fun handlePreBind(holder: EpoxyViewHolder, view: RemediationDefaultHeaderModelView,
      position: Int) {
  }

  override fun handlePostBind(view: RemediationDefaultHeaderModelView, position:
      Int) {
  }

  override fun bind(view: RemediationDefaultHeaderModelView) {
  }

  override fun bind(view: RemediationDefaultHeaderModelView, previouslyBoundModel: EpoxyModel<*>) {
  }

  override fun unbind(view: RemediationDefaultHeaderModelView) {
  }

  override fun buildView(parent: ViewGroup): RemediationDefaultHeaderModelView {
    // The view is created bare, and its content comes from the inflate call below.
    val view = RemediationDefaultHeaderModelView(parent.context, null, 0)
    // The header layout must contain its image view
    view.layoutInflater().inflate(R.layout.view_listing_remediation_default_header, view)
    // If the inflated layout has no view with this id, construction stops with a
    // NullPointerException that names the id's resource.
    ViewBindings.findChildViewById<ImageView>(view, R.id.remediationImage) ?: run {
      val str: String = view.getResources().getResourceName(R.id.remediationImage)
      throw NullPointerException("Missing required view with ID: ".plus(str))
    }
    // Params are set here because the view is not inflated from a model layout resource.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  fun id(str: String) {
    super.id(str)
  }

  override fun id(key: Long): RemediationDefaultHeaderModelViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?): RemediationDefaultHeaderModelViewModel_ {
    super.id(key)
    return this
  }

  override fun id(str: CharSequence?, vararg strArr: CharSequence?): RemediationDefaultHeaderModelViewModel_ {
    super.id(str, *strArr)
    return this
  }

  override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, view: RemediationDefaultHeaderModelView) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: RemediationDefaultHeaderModelView) {
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is RemediationDefaultHeaderModelViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    // With no properties of its own, the model is equal once the type and base checks pass.
    return true
  }

  /**
   * Scales only the parent's hash, which matches equals comparing nothing beyond the base class.
   */
  override fun hashCode(): Int = super.hashCode() * 923521

  override fun toString(): String = "RemediationDefaultHeaderModelViewModel_{".plus("}").plus(super.toString())

  override fun getViewType(): Int = 0
}
