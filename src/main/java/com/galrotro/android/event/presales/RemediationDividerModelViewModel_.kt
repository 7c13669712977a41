/*
 * Epoxy model for a divider row that has no properties of its own and builds its view in code
 * instead of from a layout resource. Epoxy calls buildView to create the view, then bind and
 * unbind, which only pass through to the base class. Equality, hashing and toString depend only on
 * base-class state. Every instance fills the whole grid row and reports view type 0.
 */
package com.galrotro.android.event.presales

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.layoutInflater

/**
 * Epoxy model for [RemediationDividerModelView].
 */
open class RemediationDividerModelViewModel_() : EpoxyModel<RemediationDividerModelView>(), GeneratedModel<RemediationDividerModelView>, RemediationDividerModelViewModelBuilder {

  /**
   * Passes a string id to the base id method and, unlike the id overloads, returns nothing, so it
   * can't be chained.
   */
  fun id12(id: String) {
    super@RemediationDividerModelViewModel_.id(id)
  }

  public override fun bind(view: RemediationDividerModelView) {
    super.bind(view)
  }

  /**
   * A previous model of another class gets a full bind; a previous divider has no properties to
   * compare, so both paths end with only the base bind.
   */
  public override fun bind(view: RemediationDividerModelView, previousModel: EpoxyModel<*>) {
    if (previousModel !is RemediationDividerModelViewModel_) {
      bind(view)
      return
    }

    super.bind(view)
  }

  public override fun unbind(view: RemediationDividerModelView) {
    super.unbind(view)
  }

  /**
   * Returning totalSpanCount makes the divider span the full row, e.g. 3 of 3 spans in a
   * three-column grid.
   */
  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  /**
   * Returns a fixed value rather than one derived from a layout, since getDefaultLayout throws.
   */
  public override fun getViewType(): Int {
    return 0
  }

  /**
   * Both bind hooks are empty, so no per-position work happens.
   */
  public override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: RemediationDividerModelView,
    position: Int,
  ) {
  }

  public override fun handlePostBind(
    view: RemediationDividerModelView,
    position: Int,
  ) {
  }

  /**
   * Each id overload calls the base and returns this, typed as this model, so calls can be
   * chained.
   */
  public override fun id(id: Long): RemediationDividerModelViewModel_ {
    super.id(id)
    return this
  }

  public override fun id(key: CharSequence?): RemediationDividerModelViewModel_ {
    super.id(key)
    return this
  }

  public override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): RemediationDividerModelViewModel_ {
    // The first key is always "footer"; only the other keys are taken from the caller
    super.id("footer", *otherKeys)
    return this
  }

  /**
   * buildView creates the view in code, so any path that asks for a layout resource fails here.
   */
  public override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  public override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: RemediationDividerModelView,
  ) {
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: RemediationDividerModelView,
  ) {
  }

  /**
   * Builds the view with null attributes and style 0, fills it from the layout resource, then sets
   * full-width, content-height margin params.
   */
  public override fun buildView(parent: ViewGroup): View {
    val context = parent.context
    val view = RemediationDividerModelView(context, null, 0)
    // Inflate the divider layout into the new view
    view.layoutInflater().inflate(2131558850, view)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  /**
   * The model has no fields of its own, so two dividers are equal exactly when the base comparison
   * says so.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RemediationDividerModelViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // 923521 == 31^4
    return super.hashCode() * 923521
  }

  /**
   * The braces are empty because the model has no fields; the base description follows.
   */
  override fun toString(): String {
    return "RemediationDividerModelViewModel_{}" + super.toString()
  }
}
