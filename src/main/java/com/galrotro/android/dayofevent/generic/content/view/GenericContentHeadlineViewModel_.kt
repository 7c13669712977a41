/*
 * Binds a GenericContentHeadlineView to one generic content item in an Epoxy list, building the
 * view in code at full width and wrapped height. Bind copies the item onto the view, and skips the
 * copy when a previous model of the same class holds an equal item. handlePostBind turns the item
 * into text. Dates are formatted for the device locale, and strings and ticket metadata give their
 * own values. Every other kind, and any null result, falls back to the item's raw value. Equality
 * and hashing depend only on the item and the base model state.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.text.format.DateUtils
import android.text.format.DateUtils.FORMAT_ABBREV_ALL
import android.text.format.DateUtils.FORMAT_SHOW_DATE
import android.text.format.DateUtils.FORMAT_SHOW_TIME
import android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY
import android.text.format.DateUtils.FORMAT_SHOW_YEAR
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemCarousel
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemDate
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemDefault
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemRow
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemLocation
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemString
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemTicketMeta
import java.util.BitSet

public open class GenericContentHeadlineViewModel_ : EpoxyModel<GenericContentHeadlineView>(), GeneratedModel<GenericContentHeadlineView>, GenericContentHeadlineViewModelBuilder {
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  public var data_ItemGeneric: GenericContent.Item.ItemGeneric? = null

  override public fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override public fun bind(`object`: GenericContentHeadlineView) {
    super.bind(`object`)
    // The item must be set before binding, or the !! throws a NullPointerException.
    `object`.data = data_ItemGeneric!!
  }

  override public fun bind(`object`: GenericContentHeadlineView, previous: EpoxyModel<*>) {
    if (previous !is GenericContentHeadlineViewModel_) {
      super.bind(`object`)
      `object`.data = data_ItemGeneric!!
      return
    }
    // Compared with equals, so an equal item held by a new model leaves the view's data untouched.
    if (data_ItemGeneric != previous.data_ItemGeneric) {
      `object`.data = data_ItemGeneric!!
    }
  }

  override public fun buildView(parent: ViewGroup): View {
    val v = GenericContentHeadlineView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  /**
   * Returns every span, so the headline fills a whole grid row.
   */
  override public fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  override public fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenericContentHeadlineViewModel_) return false
    if (!super.equals(other)) return false
    if (data_ItemGeneric != other.data_ItemGeneric) return false
    return true
  }

  override public fun hashCode(): Int {
    var result = super.hashCode()
    // Four empty slots, each contributing 0
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    // The item is the only property that adds to the hash. Two models with equal items and equal
    // base state hash alike.
    result = 31 * result + (data_ItemGeneric?.hashCode() ?: 0)
    return result
  }

  override public fun toString(): String {
    return "GenericContentHeadlineViewModel_{" +
        "data_ItemGeneric=${data_ItemGeneric}" +
        "}${super.toString()}"
  }

  override public fun id(id: Long): EpoxyModel<GenericContentHeadlineView> {
    super.id(id)
    return this
  }

  override public fun id(key1: CharSequence?): EpoxyModel<GenericContentHeadlineView> {
    super.id(key1)
    return this
  }

  override public fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence?
  ): EpoxyModel<GenericContentHeadlineView> {
    super.id(key1, *otherKeys)
    return this
  }

  override public fun getViewType(): Int = 0

  override public fun handlePreBind(
    holder: EpoxyViewHolder,
    `object`: GenericContentHeadlineView,
    position: Int
  ) {
  }

  override public fun handlePostBind(
    `object`: GenericContentHeadlineView,
    position: Int
  ) {
    // Reads the item back from the view rather than from data_ItemGeneric, so the text follows
    // whatever bind last assigned.
    val data = `object`.data

    // Falls back to the raw value when no formatted text is available
    val text = when (val value = data) {
      is ItemDate -> value.value?.time?.let {
        // Runs only when the date is present. The flags ask for weekday, date, year and time with
        // abbreviated names, in the device's locale. The when has no else branch, so a new
        // ItemGeneric subtype will not compile until it gets a branch here.
        DateUtils.formatDateTime(
          `object`.context,
          it,
          FORMAT_SHOW_TIME or FORMAT_SHOW_WEEKDAY or FORMAT_SHOW_DATE or FORMAT_SHOW_YEAR or FORMAT_ABBREV_ALL,
        )
      }

      is ItemString -> value.value
      is ItemTicketMeta -> value.value?.displayValue(`object`.resources)
      is ItemCarousel,
      is ItemDefault,
      is ItemLocation,
      is ItemRow,
      -> null
    } ?: data.rawValue

    // Carousel, default, location and row items always reach this line with the raw value. So does
    // any date, string or ticket item whose own value is null.
    `object`.binding.textValue.text = text
  }

  /**
   * Nothing is cleared here, so a recycled view keeps its old text until it is bound again.
   */
  override public fun unbind(`object`: GenericContentHeadlineView) {
  }

  override public fun onVisibilityStateChanged(
    visibilityState: Int,
    `object`: GenericContentHeadlineView
  ) {
  }

  override public fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    `object`: GenericContentHeadlineView
  ) {
  }
}
