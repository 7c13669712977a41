/*
 * Drives a GenericContentParagraphView in an Epoxy list, following the same flow as the label
 * model. The item stored here is copied into the view's data during bind, and handlePostBind then
 * reads that data back to set the paragraph text. Because the post-bind step depends on the
 * lateinit data, it only works after a bind call has set it. Item equality decides both equals and
 * hashCode.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.content.GenericContent
import java.util.BitSet

public open class GenericContentParagraphViewModel_ : EpoxyModel<GenericContentParagraphView>(),
    GeneratedModel<GenericContentParagraphView>, GenericContentParagraphViewModelBuilder {
  /**
   * Required before binding, because each bind overload applies !! to it and a null value throws.
   */
  @JvmField
  var data_ItemGeneric: GenericContent.Item.ItemGeneric? = null

  @JvmField
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  /**
   * The view is created directly from the parent's context and given match-width, wrap-height
   * params.
   */
  final override fun buildView(parent: ViewGroup): View {
    val v = GenericContentParagraphView(parent.context)

    v.layoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.MarginLayoutParams.MATCH_PARENT,
          ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    return v
  }

  final override fun bind(view: GenericContentParagraphView) {
    view.data = data_ItemGeneric!!
  }

  /**
   * The item is re-applied only when the previous model is a different type or holds an item that
   * is not equal to this one.
   */
  final override fun bind(view: GenericContentParagraphView, previousModel: EpoxyModel<*>) {
    if (previousModel !is GenericContentParagraphViewModel_) {
      view.data = data_ItemGeneric!!
    }
    else {
      if (data_ItemGeneric != previousModel.data_ItemGeneric) {
        view.data = data_ItemGeneric!!
      }}
  }

  /**
   * This always throws, because buildView supplies the view instead of a layout resource.
   */
  public final override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * The row fills every column, so with a total span count of 2 it returns 2.
   */
  final override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public final override fun getViewType(): Int = 0

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: GenericContentParagraphView,
  ) {
  }

  final override fun onVisibilityStateChanged(visibilityState: Int, view: GenericContentParagraphView) {
  }

  final override fun id(id: Long): EpoxyModel<GenericContentParagraphView> {
    super.id(id)
    return this
  }

  final override fun id(key1: CharSequence?): EpoxyModel<GenericContentParagraphView> {
    super.id(key1)
    return this
  }

  final override fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence?,
  ): EpoxyModel<GenericContentParagraphView> {
    super.id(key1, *otherKeys)
    return this
  }

  final override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is GenericContentParagraphViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }

    if (data_ItemGeneric != other.data_ItemGeneric) {
      return false
    }

    return true
  }

  final override fun hashCode(): Int {
    var result = super.hashCode()
    // Four empty slots precede the data hash
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    // If the item is null, 0 is used as its hash.
    result = 31 * result + (data_ItemGeneric?.hashCode() ?: 0)
    return result
  }

  final override fun toString(): String {
    return "GenericContentParagraphViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        "}" + super.toString()
  }

  final override fun unbind(view: GenericContentParagraphView) {
  }

  /**
   * For example, an ItemString with value "Doors open" shows that string, while an ItemString with
   * a null value shows its rawValue. A non-null date value is formatted from its time with
   * weekday, date, year and time, all abbreviated. Carousel, location, row and default items
   * always show rawValue.
   */
  final override fun handlePostBind(view: GenericContentParagraphView, position: Int) {
    val data = view.data
    val text = when (data) {
      is GenericContent.Item.ItemGeneric.ItemDate -> data.value?.let {
        DateUtils.formatDateTime(
            view.context,
            it.time,
            DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL)
      }
      is GenericContent.Item.ItemGeneric.ItemString -> data.value
      is GenericContent.Item.ItemGeneric.ItemTicketMeta -> data.value?.displayValue(view.resources)
      is GenericContent.Item.ItemGeneric.ItemCarousel,
      is GenericContent.Item.ItemGeneric.ItemLocation,
      is GenericContent.Item.ItemGeneric.ItemRow,
      is GenericContent.Item.ItemGeneric.ItemDefault -> null
    }
    // Fall back to the raw value when no formatted text is available
    view.binding.textValue.text = text ?: data.rawValue
  }

  /**
   * No pre-bind work is done; the text is set only after bind.
   */
  final override fun handlePreBind(holder: EpoxyViewHolder, view: GenericContentParagraphView, position: Int) {
  }
}
