/*
 * Builds and binds the button view for an action item in a list. buildView creates the view in
 * code at full width, and handlePostBind hands the view's current item to the button after each
 * bind. unbind drops the tap listener when the view leaves the list. The model holds no item,
 * context or listener of its own, so equality and hashing come only from the base model.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.generic.utils.setGenericContent

public open class GenericContentButtonViewModel_ : EpoxyModel<GenericContentButtonView>(), GeneratedModel<GenericContentButtonView>,
    GenericContentButtonViewModelBuilder {
  /**
   * Forwards to the base id and returns this model so calls can be chained; the two overloads
   * below do the same.
   */
  override fun id(id: Long): EpoxyModel<GenericContentButtonView> {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): EpoxyModel<GenericContentButtonView> {
    super.id(key1)
    return this
  }

  override fun id(key1: CharSequence?,
      vararg key1Suffix: CharSequence?): EpoxyModel<GenericContentButtonView> {
    super.id(key1, *key1Suffix)
    return this
  }

  /**
   * Throws because the view is built in buildView rather than inflated from a layout.
   */
  public override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * Returns 0 instead of a layout id, since no layout exists for this view.
   */
  override fun getViewType(): Int = 0

  /**
   * Fills every span, so the button takes a whole grid row.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun bind(view: GenericContentButtonView) {
    // The view's non-null setters reject these resets, so this throws.
    view.data = null as GenericContent.Item.ItemAction
    view.listener = null
    view.contentContext = null as GenericContentContext
  }

  override fun bind(view: GenericContentButtonView, previouslyBoundModel: EpoxyModel<*>) {
    // Only a previous model of a different class takes this path; one of the same class leaves the
    // view untouched.
    if (previouslyBoundModel !is GenericContentButtonViewModel_) {
      view.data = null as GenericContent.Item.ItemAction
      view.listener = null
      view.contentContext = null as GenericContentContext
      return
    }
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: GenericContentButtonView,
    @Suppress("UNUSED_PARAMETER")
    position: Int) {
  }

  override fun handlePostBind(
    view: GenericContentButtonView,
    position: Int) {
    // Runs after bind, so it uses whatever item the view already holds. That item must be set
    // beforehand, because the view's lateinit data throws when read unset.
    view.binding.button.setGenericContent(view.data)
  }

  override fun unbind(view: GenericContentButtonView) {
    // Clearing the listener stops a recycled button from reporting taps to a listener from an
    // earlier bind.
    view.listener = null
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: GenericContentButtonView) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: GenericContentButtonView) {
  }

  override fun buildView(parent: ViewGroup): GenericContentButtonView {
    // Width matches the parent and height wraps the content; margin params allow margins to be set
    // later.
    val view = GenericContentButtonView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun hashCode(): Int {
    // Multiplies the base hash by a fixed factor, so models with equal base state hash alike.
    return super.hashCode() * 1742810335
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenericContentButtonViewModel_) return false
    if (!super.equals(other)) return false

    return true
  }

  override fun toString(): String {
    // Every prop slot prints null because the model stores none of them.
    return "GenericContentButtonViewModel_{data_ItemAction=${null}, contentContext_GenericContentContext=${null}, listener_Listener=${null}}" + super.toString()
  }
}
