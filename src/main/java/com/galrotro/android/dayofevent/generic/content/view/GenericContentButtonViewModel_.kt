/*
 * Binds a GenericContentButtonView to an action item, a content context and an optional click
 * listener inside an Epoxy list. The view is built in code at full width and wrapped height, so
 * asking for a layout resource throws. A full bind copies all three values. A bind against a
 * previous model of the same class copies only what changed, and handlePostBind then hands the
 * item to the button. Equality and hashing look only at whether a listener is present, not at
 * which one, so swapping one listener for another does not count as a change.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.domain.common.model.content.GenericContent
import java.util.BitSet

public open class GenericContentButtonViewModel_ : EpoxyModel<GenericContentButtonView>(), GeneratedModel<GenericContentButtonView>, GenericContentButtonViewModelBuilder {
  /**
   * Sized for the three properties this model carries.
   */
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

  public var data_ItemAction: GenericContent.Item.ItemAction? = null

  public var contentContext_GenericContentContext: GenericContentContext? = null

  public var listener_Listener: GenericContentActionView.Listener? = null

  override public fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override public fun bind(`object`: GenericContentButtonView) {
    super.bind(`object`)
    // data and contentContext must be set before binding, or the !! throws a NullPointerException.
    // A null listener is allowed.
    `object`.data = data_ItemAction!!
    `object`.listener = listener_Listener
    `object`.contentContext = contentContext_GenericContentContext!!
  }

  override public fun bind(`object`: GenericContentButtonView, previous: EpoxyModel<*>) {
    if (previous !is GenericContentButtonViewModel_) {
      super.bind(`object`)
      `object`.data = data_ItemAction!!
      `object`.listener = listener_Listener
      `object`.contentContext = contentContext_GenericContentContext!!
      return
    }
    // Compared with equals, so an action item that is equal but a different instance is not
    // reassigned.
    if (data_ItemAction != previous.data_ItemAction) {
      `object`.data = data_ItemAction!!
    }
    // Only a switch between null and non-null reassigns the listener. Replacing one non-null
    // listener with another keeps the view's earlier one.
    if (listener_Listener == null != (previous.listener_Listener == null)) {
      `object`.listener = listener_Listener
    }
    if (contentContext_GenericContentContext != previous.contentContext_GenericContentContext) {
      `object`.contentContext = contentContext_GenericContentContext!!
    }
  }

  override public fun buildView(parent: ViewGroup): View {
    val v = GenericContentButtonView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  /**
   * Returns every span, so in a grid of 3 spans this item fills a whole row.
   */
  override public fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenericContentButtonViewModel_) return false
    if (!super.equals(other)) return false
    if (data_ItemAction != other.data_ItemAction) return false
    if (contentContext_GenericContentContext != other.contentContext_GenericContentContext) return false
    // Matches hashCode: only the presence of a listener counts, not its identity.
    if (listener_Listener == null != (other.listener_Listener == null)) return false
    return true
  }

  override public fun hashCode(): Int {
    var result = super.hashCode()
    // Four empty slots, each contributing 0
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + (data_ItemAction?.hashCode() ?: 0)
    result = 31 * result + (contentContext_GenericContentContext?.hashCode() ?: 0)
    // Adds 1 for a set listener and 0 for none, so two models that differ only in which listener
    // they hold hash alike.
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  override public fun toString(): String {
    return "GenericContentButtonViewModel_{" +
        "data_ItemAction=${data_ItemAction}" +
        ", contentContext_GenericContentContext=${contentContext_GenericContentContext}" +
        ", listener_Listener=${listener_Listener}" +
        "}${super.toString()}"
  }

  override public fun id(id: Long): EpoxyModel<GenericContentButtonView> {
    super.id(id)
    return this
  }

  override public fun id(key1: CharSequence?): EpoxyModel<GenericContentButtonView> {
    super.id(key1)
    return this
  }

  override public fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence?
  ): EpoxyModel<GenericContentButtonView> {
    super.id(key1, *otherKeys)
    return this
  }

  override public fun getViewType(): Int = 0

  override public fun handlePreBind(
    holder: EpoxyViewHolder,
    `object`: GenericContentButtonView,
    position: Int
  ) {
  }

  override public fun handlePostBind(
    `object`: GenericContentButtonView,
    position: Int
  ) {
    // Runs after bind has assigned data to the view, and passes that item to the button.
    `object`.binding.button.setGenericContent(`object`.data)
  }

  override public fun unbind(`object`: GenericContentButtonView) {
    // Clears the listener so a recycled view stops forwarding clicks to it. data and
    // contentContext keep their last values.
    `object`.listener = null
  }

  override public fun onVisibilityStateChanged(
    visibilityState: Int,
    `object`: GenericContentButtonView
  ) {
  }

  override public fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    `object`: GenericContentButtonView
  ) {
  }
}
