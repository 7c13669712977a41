/*
 * Epoxy model for ListSectionFooterViewWrapWidth that stores no properties of its own. buildView
 * sizes the view to wrap its width and fill the parent's height, the reverse of the full-width
 * footer model. Both bind overloads write a null state and a null listener. As a result, the
 * onChanged call in handlePostBind takes the null branch and shows the loading spinner.
 */
package com.galrotro.android.ui.list

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.VisibilityState

public open class ListSectionFooterViewWrapWidthModel_ : EpoxyModel<ListSectionFooterViewWrapWidth>(), GeneratedModel<ListSectionFooterViewWrapWidth>, ListSectionFooterViewWrapWidthModelBuilder {

  public override fun id(id: Long): ListSectionFooterViewWrapWidthModel_ {
    super.id(id)
    return this
  }

  public override fun id(idString: CharSequence?): ListSectionFooterViewWrapWidthModel_ {
    super.id(idString)
    return this
  }

  public override fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence?
  ): ListSectionFooterViewWrapWidthModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  override fun buildView(parent: ViewGroup): View {
    val v = ListSectionFooterViewWrapWidth(parent.context)

    val defaultHeight = ViewGroup.LayoutParams.MATCH_PARENT
    val defaultWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    v.layoutParams = ViewGroup.MarginLayoutParams(defaultWidth, defaultHeight)

    return v
  }

  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getViewType(): Int {
    return 0
  }

  override fun bind(view: ListSectionFooterViewWrapWidth) {
    view.state = null
    view.listener = null
  }

  /**
   * Against a previous model of this class nothing is written, because that bind already left both
   * properties null.
   */
  override fun bind(view: ListSectionFooterViewWrapWidth, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is ListSectionFooterViewWrapWidthModel_) {
      view.state = null
      view.listener = null
      return
    }
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: ListSectionFooterViewWrapWidth, position: Int) {
  }

  public override fun handlePostBind(view: ListSectionFooterViewWrapWidth, position: Int) {
    view.onChanged()
  }

  /**
   * Clears only the listener, which bind also keeps null.
   */
  public override fun unbind(view: ListSectionFooterViewWrapWidth) {
    view.listener = null
  }

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  /**
   * With no properties, equality reduces to the class check plus the base model's comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is ListSectionFooterViewWrapWidthModel_) {
      return false
    }

    return super.equals(other)
  }

  /**
   * With no fields to mix in, the hash is the base hash multiplied by 31 to the sixth power,
   * wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = super.hashCode()
    result *= 31 * 31 * 31 * 31 * 31 * 31
    return result
  }

  /**
   * Prints null for both property slots because this model stores neither.
   */
  override fun toString(): String {
    return "ListSectionFooterViewWrapWidthModel_{" +
        "state_State=" + null +
        ", listener_Listener=" + null +
        "}" +
        super.toString()
  }

  /**
   * Visibility callbacks are ignored by this model.
   */
  public override fun onVisibilityStateChanged(
    @VisibilityState.Visibility visibilityState: Int,
    view: ListSectionFooterViewWrapWidth
  ) {
  }

  public override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: ListSectionFooterViewWrapWidth
  ) {
  }
}
