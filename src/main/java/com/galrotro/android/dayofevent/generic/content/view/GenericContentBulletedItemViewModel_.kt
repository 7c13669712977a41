/*
 * Holds the single ItemGeneric prop for a GenericContentBulletedItemView, builds that view in
 * code, and binds the prop onto it. The diffing bind skips the prop when it equals the previous
 * model's. After bind, handlePostBind picks display text by the item's subtype and writes it to
 * the bulleted text view. equals and hashCode cover only the item and the base model state.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.text.format.DateUtils
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.content.GenericContent
import java.util.BitSet

/**
 * Epoxy model binding [GenericContentBulletedItemView].
 */
public open class GenericContentBulletedItemViewModel_ : EpoxyModel<GenericContentBulletedItemView>(), GeneratedModel<GenericContentBulletedItemView>, GenericContentBulletedItemViewModelBuilder {
  @JvmField
  public var data_ItemGeneric: GenericContent.Item.ItemGeneric? = null

  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  /**
   * Views come from buildView, so there is no layout resource to return, and calling this throws.
   */
  public override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  public override fun buildView(parent: ViewGroup): GenericContentBulletedItemView =
      GenericContentBulletedItemView(parent.context).apply {  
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
  override fun id(id: Long): GenericContentBulletedItemViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): GenericContentBulletedItemViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GenericContentBulletedItemViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  public override fun bind(view: GenericContentBulletedItemView) {
    super.bind(view)
    // data_ItemGeneric must be set before bind, or !! throws.
    view.data = data_ItemGeneric!!
  }

  public override fun bind(view: GenericContentBulletedItemView, previousModel: EpoxyModel<*>) {
    if (previousModel !is GenericContentBulletedItemViewModel_) {
      bind(view)
      return
    }
    // Uses the item's equals, so an equal but distinct item is not reassigned.
    if (data_ItemGeneric != previousModel.data_ItemGeneric) {
      view.data = data_ItemGeneric!!
    }
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view:
      GenericContentBulletedItemView) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleTop: Int,
    visibleBottom: Int,
    view: GenericContentBulletedItemView,
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, view)
  }

  override fun handlePostBind(objectToBind: GenericContentBulletedItemView, position: Int) {
    val data = objectToBind.data
    // Formatted text for the item; falls back to the raw value when none is available
    val text: String? = when (data) {
      is GenericContent.Item.ItemGeneric.ItemDate -> data.value?.let {
        // Dates show weekday, date, year and time with abbreviated names, formatted from the
        // value's time in milliseconds.
        DateUtils.formatDateTime(
          objectToBind.context,
          it.time,
          DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or
              DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
        )
      }
      is GenericContent.Item.ItemGeneric.ItemString -> data.value
      is GenericContent.Item.ItemGeneric.ItemTicketMeta -> data.value?.displayValue(objectToBind.resources)
      is GenericContent.Item.ItemGeneric.ItemCarousel,
      is GenericContent.Item.ItemGeneric.ItemLocation,
      is GenericContent.Item.ItemGeneric.ItemRow,
      is GenericContent.Item.ItemGeneric.ItemDefault -> null
    }
    // Null text comes from a null value or from the four subtypes that give none, and then
    // rawValue is shown; an ItemRow, for example, always shows its rawValue.
    objectToBind.binding.bulletedText.text = text ?: data.rawValue
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    objectToBind: GenericContentBulletedItemView,
    position: Int,
  ) {
  }

  public override fun hashCode(): Int {
    // Four empty slots ahead of the props, as in Epoxy's generated hash layout
    var result = 31 * 31 * 31 * 31 * super.hashCode()
    // With super hash s and item hash d the result is 31^5·s + d, with Int overflow wrapping; a
    // null item adds 0.
    result = 31 * result + (if (data_ItemGeneric != null) data_ItemGeneric.hashCode() else 0)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is GenericContentBulletedItemViewModel_) {
      return false
    }
    // The base model's own fields, such as the id, must match before the item is compared.
    if (!super.equals(other)) {
      return false
    }
    if (data_ItemGeneric != other.data_ItemGeneric) {
      return false
    }
    return true
  }

  public override fun toString(): String {
    // The base model's fields are appended after the item.
    return "GenericContentBulletedItemViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        "}" +
        super.toString()
  }
}
