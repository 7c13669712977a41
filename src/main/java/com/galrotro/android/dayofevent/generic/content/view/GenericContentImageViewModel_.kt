/*
 * Epoxy model that carries an image item, an event id, a content context and a listener into a
 * GenericContentImageView. Epoxy creates the view in buildView and pushes these fields onto it
 * through one of the bind overloads. handlePostBind then reads the view's own data back to load
 * the image, set its accessibility text and adjust the foreground. unbind clears only the
 * listener. equals and hashCode decide when Epoxy treats two models as unchanged, and they compare
 * the listener only by whether it is null, just as the diffing bind does.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView.Listener
import com.galrotro.android.dayofevent.generic.content.view.databinding.SgGenericContentImageBinding
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.domain.common.model.content.GenericContent.Item

import java.util.BitSet

public open class GenericContentImageViewModel_ : EpoxyModel<GenericContentImageView>(), GeneratedModel<GenericContentImageView>,
    GenericContentImageViewModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(4)

  @JvmField
  var eventId_String: String? = null

  @JvmField
  var data_ItemImage: Item.ItemImage? = null

  @JvmField
  var contentContext_GenericContentContext: GenericContentContext? = null

  @JvmField
  var listener_Listener: Listener? = null

  /**
   * The view is always created in code by buildView, so any attempt to take the layout-resource
   * path fails at once instead of inflating something wrong.
   */
  final override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  final override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: GenericContentImageView,
    position: Int
  ) {
  }

  /**
   * Runs after bind, and it reads view.data rather than data_ItemImage, so it relies on bind
   * having already assigned the view. A null value gives a null url and a null description to the
   * image. The foreground is cleared only when the item has no action; otherwise it stays as the
   * view set it.
   */
  final override fun handlePostBind(
    view: GenericContentImageView,
    position: Int
  ) {
    val data = view.data
    val binding: SgGenericContentImageBinding = view.binding
    val imageContent = data.value
    val contentDescription = imageContent?.accessibilityText
    val imageLoader = view.imageLoader
    binding.image.loadBlankSafe(
        imageLoader,
        imageContent?.url,
    )
    binding.image.setContentDescription(contentDescription)
    if (data.action == null) {
      view.foreground = null
    }
  }

  /**
   * Only the listener is dropped, so a recycled view cannot call back into a handler from its old
   * model; the other properties stay until the next bind overwrites them.
   */
  final override fun unbind(view: GenericContentImageView) {
    view.listener = null
  }

  /**
   * Precondition: data_ItemImage and contentContext_GenericContentContext must be set, or the `!!`
   * throws NullPointerException. eventId_String and listener_Listener may be null.
   */
  final override fun bind(view: GenericContentImageView) {
    view.eventId = eventId_String
    view.data = data_ItemImage!!
    view.listener = listener_Listener
    view.contentContext = contentContext_GenericContentContext!!
  }

  /**
   * If the previous model has a different class, nothing can be diffed, so every property is
   * assigned. Otherwise only the properties that differ are reassigned. The listener is compared
   * only by null-ness: swapping one non-null listener for another leaves the old one on the view.
   */
  final override fun bind(view: GenericContentImageView, previousModel: EpoxyModel<*>) {
    if (previousModel !is GenericContentImageViewModel_) {
      view.eventId = eventId_String
      view.data = data_ItemImage!!
      view.listener = listener_Listener
      view.contentContext = contentContext_GenericContentContext!!
      return
    }
    if (eventId_String != previousModel.eventId_String) {
      view.eventId = eventId_String
    }
    if (data_ItemImage != previousModel.data_ItemImage) {
      view.data = data_ItemImage!!
    }
    if ((listener_Listener == null) != (previousModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
    if (contentContext_GenericContentContext != previousModel.contentContext_GenericContentContext) {
      view.contentContext = contentContext_GenericContentContext!!
    }
  }

  /**
   * Always takes the full row. For example, with 3 spans the item uses all 3.
   */
  final override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  /**
   * The listener takes part only as null or non-null, which keeps equals consistent with the diff
   * in bind(view, previousModel).
   */
  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenericContentImageViewModel_) return false
    if (!super.equals(other)) return false
    if (data_ItemImage != other.data_ItemImage) return false
    if (eventId_String != other.eventId_String) return false
    if (contentContext_GenericContentContext != other.contentContext_GenericContentContext) return false
    if ((listener_Listener == null) != (other.listener_Listener == null)) return false
    return true
  }

  /**
   * Fields are mixed with the usual 31 multiplier. The listener adds 1 or 0, so models that are
   * equal under equals get the same hash.
   */
  final override fun hashCode(): Int {
    var result = super.hashCode()
    // four slots that always contribute zero
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + (data_ItemImage?.hashCode() ?: 0)
    result = 31 * result + (eventId_String?.hashCode() ?: 0)
    result = 31 * result + (contentContext_GenericContentContext?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  final override fun toString(): String {
    return "GenericContentImageViewModel_{" +
        "data_ItemImage=" + data_ItemImage +
        ", eventId_String=" + eventId_String +
        ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
        ", listener_Listener=" + listener_Listener +
        "}" +
        super.toString()
  }

  final override fun getViewType(): Int = 0
  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    `view`: GenericContentImageView,
  ) {
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    `view`: GenericContentImageView,
  ) {
  }

  /**
   * Each id overload delegates to EpoxyModel and returns this, so call chains keep this model
   * type.
   */
  final override fun id(id: Long): EpoxyModel<GenericContentImageView> {
    super.id(id)
    return this
  }

  final override fun id(key1: CharSequence?): EpoxyModel<GenericContentImageView> {
    super.id(key1)
    return this
  }

  final override fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence?,
  ): EpoxyModel<GenericContentImageView> {
    super.id(key1, *otherKeys)
    return this
  }

  /**
   * MarginLayoutParams lets the parent apply margins. The view fills the parent's width, and its
   * height wraps the content.
   */
  final override fun buildView(parent: ViewGroup): View {
      val view = GenericContentImageView(parent.getContext())
      view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      return view
  }
}
