/*
 * An Epoxy model that builds GenericListGutterView in code and spans the full row width. After
 * binding, it copies the view's idName into the view's tag. Each id overload returns this so that
 * calls can be chained.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

open class GenericListGutterViewModel_ : EpoxyModel<GenericListGutterView>(), GeneratedModel<GenericListGutterView>,
  GenericListGutterViewModelBuilder {

  override fun id(id: Long): GenericListGutterViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): GenericListGutterViewModel_ {
    super.id(key1)
    return this
  }

  override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): GenericListGutterViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  /**
   * A full bind always clears idName, so the tag that handlePostBind sets afterwards is null.
   */
  override fun bind(view: GenericListGutterView) {
    super.bind(view)
    view.idName = null
  }

  override fun bind(view: GenericListGutterView, previousModel: EpoxyModel<*>) {
    // When the previous model is of the same class, nothing is reset, because there are no
    // differing properties to update.
    if (previousModel !is GenericListGutterViewModel_) {
      view.idName = null
    }
  }

  /**
   * Returning the total makes the gutter fill a whole grid row, for example all 3 spans of a
   * 3-span grid.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  override fun getDefaultLayout(): Int {
    // There is no layout resource, so Epoxy has to create the view through buildView instead.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun buildView(parent: ViewGroup): View {
    val view = GenericListGutterView(parent.context)
    // Margin layout params with match-width and wrap-height mirror the MATCH_WIDTH_WRAP_HEIGHT
    // autoLayout size.
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    return view
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun handlePreBind(viewHolder: EpoxyViewHolder?, view: GenericListGutterView, position: Int) {
  }

  override fun handlePostBind(view: GenericListGutterView, position: Int) {
    view.tag = view.idName
  }

  override fun unbind(view: GenericListGutterView) {
    super.unbind(view)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: GenericListGutterView) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: GenericListGutterView
  ) {
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenericListGutterViewModel_) return false
    // No properties of its own are compared, so equality rests entirely on the base model's id and
    // state.
    if (!super.equals(other)) return false

    return true
  }

  override fun hashCode(): Int {
    // 31^5: one factor per empty generated property slot
    return super.hashCode() * 28629151
  }

  override fun toString(): String {
    return "GenericListGutterViewModel_{idName_String=null}" + super.toString()
  }
}
