/*
 * Holds the props for one GenericContentAuxiliaryButtonView, builds that view in code, and copies
 * the props onto it in bind. The diffing bind copies only the props that differ from the previous
 * model. Listeners are compared only by whether one is set, and equals and hashCode do the same.
 * After bind, handlePostBind pushes each half of data into its button. unbind clears the listener,
 * so a recycled view keeps no old callback.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.domain.common.model.content.GenericContent
import java.util.BitSet

/**
 * Epoxy model binding [GenericContentAuxiliaryButtonView].
 */
public open class GenericContentAuxiliaryButtonViewModel_ : EpoxyModel<GenericContentAuxiliaryButtonView>(), GeneratedModel<GenericContentAuxiliaryButtonView>, GenericContentAuxiliaryButtonViewModelBuilder {
  @JvmField
  public var contentContext_GenericContentContext: GenericContentContext? = null

  @JvmField
  public var data_Pair: Pair<GenericContent.Item.ItemAction?, GenericContent.Item.ItemAction?>? = null

  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

  @JvmField
  public var listener_Listener: GenericContentActionView.Listener? = null

  /**
   * Views come from buildView, so there is no layout resource to return, and calling this throws.
   */
  public override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  public override fun buildView(parent: ViewGroup): GenericContentAuxiliaryButtonView = GenericContentAuxiliaryButtonView(parent.context).apply {  
    // Full width and wrapped height, matching the MATCH_WIDTH_WRAP_HEIGHT size on the view.
    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)  
  }

  override fun getViewType() = 0

  /**
   * Returning every span makes the row fill the full width in a grid layout.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  /**
   * The id overloads only narrow the return type, so chained builder calls keep this class.
   */
  override fun id(id: Long): GenericContentAuxiliaryButtonViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): GenericContentAuxiliaryButtonViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GenericContentAuxiliaryButtonViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  public override fun bind(view: GenericContentAuxiliaryButtonView) {
    super.bind(view)
    // data_Pair and contentContext must be set before bind, or !! throws; the listener may stay
    // null.
    view.data = data_Pair!!
    view.listener = listener_Listener
    view.contentContext = contentContext_GenericContentContext!!
  }

  public override fun bind(view: GenericContentAuxiliaryButtonView, previousModel: EpoxyModel<*>) {
    // A model of another type shares no props to compare, so every prop is bound in full.
    if (previousModel !is GenericContentAuxiliaryButtonViewModel_) {
      bind(view)
      return
    }
    if (data_Pair != previousModel.data_Pair) {
      view.data = data_Pair!!
    }
    // Only a change between set and unset rebinds the listener; replacing one non-null listener
    // with another leaves the earlier one on the view.
    if ((listener_Listener == null) != (previousModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
    if (contentContext_GenericContentContext != previousModel.contentContext_GenericContentContext) {
      view.contentContext = contentContext_GenericContentContext!!
    }
  }

  public override fun unbind(view: GenericContentAuxiliaryButtonView) {
    super.unbind(view)
    view.listener = null
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view:
      GenericContentAuxiliaryButtonView) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleTop: Int,
    visibleBottom: Int,
    view: GenericContentAuxiliaryButtonView,
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, view)
  }

  /**
   * Runs after bind, so it reads the data just put on the view. A null half is passed to
   * setGenericContent as null.
   */
  override fun handlePostBind(objectToBind: GenericContentAuxiliaryButtonView, position: Int) {
    val data = objectToBind.data
    val binding = objectToBind.binding
    binding.button1.setGenericContent(data.first)
    binding.button2.setGenericContent(data.second)
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    objectToBind: GenericContentAuxiliaryButtonView,
    position: Int,
  ) {
  }

  public override fun hashCode(): Int {
    // Four empty slots ahead of the props, as in Epoxy's generated hash layout
    var result = 31 * 31 * 31 * 31 * super.hashCode()
    // Each prop folds in as 31 * result + h with Int overflow wrapping. With super hash s, data
    // hash d, context hash c and a listener set, the result is 31^7·s + 31^2·d + 31·c + 1.
    result = 31 * result + (if (data_Pair != null) data_Pair.hashCode() else 0)
    result = 31 * result + (if (contentContext_GenericContentContext != null)
        contentContext_GenericContentContext.hashCode() else 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GenericContentAuxiliaryButtonViewModel_) {
      return false
    }
    // The base model's own fields, such as the id, must match before any prop is compared.
    if (!super.equals(other)) {
      return false
    }
    if (data_Pair != other.data_Pair) {
      return false
    }
    if (contentContext_GenericContentContext != other.contentContext_GenericContentContext) {
      return false
    }
    if ((listener_Listener == null) != (other.listener_Listener == null)) {
      return false
    }
    return true
  }

  public override fun toString(): String {
    // The base model's fields are appended after this model's props.
    return "GenericContentAuxiliaryButtonViewModel_{" +
        "data_Pair=" + data_Pair +
        ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
        ", listener_Listener=" + listener_Listener +
        "}" +
        super.toString()
  }
}
