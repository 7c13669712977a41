/*
 * Epoxy model that feeds a GenericContentLabelValueView with a generic item, a content context and
 * a listener. Epoxy creates the view in buildView and assigns properties through one of the bind
 * overloads. handlePostBind then formats the view's data into a label and a value, choosing the
 * line mode from the item type. When neither text can be produced, it falls back to the item's raw
 * value. equals and hashCode compare the listener only by null-ness, matching the diff in bind.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.view.GenericContentActionView.Listener
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.content.GenericContent.Item
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemCarousel
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemDefault
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemLocation
import com.galrotro.domain.common.model.content.GenericContent.Type

import java.util.BitSet

public open class GenericContentLabelValueViewModel_ : EpoxyModel<GenericContentLabelValueView>(),
    GeneratedModel<GenericContentLabelValueView>, GenericContentLabelValueViewModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

  @JvmField
  var data_ItemGeneric: Item.ItemGeneric? = null

  @JvmField
  var contentContext_GenericContentContext: GenericContentContext? = null

  @JvmField
  var listener_Listener: Listener? = null

  final override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  final override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: GenericContentLabelValueView,
    position: Int
  ) {
  }

  /**
   * Reads view.data, so bind must run first. LABEL_VALUE_MULTILINE removes the line limit and
   * LABEL_VALUE forces a single line. Any other type leaves the line settings untouched, so a
   * recycled view keeps whatever mode it had before.
   */
  final override fun handlePostBind(
    view: GenericContentLabelValueView,
    position: Int
  ) {
    val type = view.data.type
    val data = view.data
    val binding = view.binding
    when (type) {
      Type.LABEL_VALUE_MULTILINE -> {
        binding.textValue.isSingleLine = false
        binding.textValue.maxLines = Int.MAX_VALUE
      }
      Type.LABEL_VALUE -> {
        binding.textValue.isSingleLine = true
        binding.textValue.maxLines = 1
      }
      else -> Unit
    }
    // Only date, string and ticket-meta items carry a label. This when has no else, so a new
    // ItemGeneric subclass needs a branch here and in the value when below.
    val label = when (data) {
      is ItemLocation -> null
      is ItemCarousel -> null
      is ItemGeneric.ItemDate -> data.label
      is ItemGeneric.ItemString -> data.label
      is ItemGeneric.ItemTicketMeta -> data.label
      is ItemDefault -> null
      is ItemGeneric.ItemRow -> null
    }
    val value = when (data) {
      is ItemLocation -> null
      is ItemCarousel -> null
      is ItemGeneric.ItemDate -> data.value?.let {
        // it.time is passed as the instant DateUtils formats. The flags ask for weekday, date,
        // year and time with abbreviated names, and the device locale and clock settings shape the
        // final text.
        DateUtils.formatDateTime(
                view.context,
          it.time,
          DateUtils.FORMAT_SHOW_WEEKDAY
              or DateUtils.FORMAT_SHOW_TIME
              or DateUtils.FORMAT_SHOW_DATE
              or DateUtils.FORMAT_SHOW_YEAR
              or DateUtils.FORMAT_ABBREV_ALL
        )
      }
      is ItemGeneric.ItemString -> data.value
      is ItemGeneric.ItemTicketMeta -> data.value?.displayValue(view.resources)
      is ItemDefault -> null
      is ItemGeneric.ItemRow -> null
    }
    // The fallback applies only when both texts are null or empty. For example, an ItemLocation
    // always yields null for both, so it always shows rawValue with the label hidden. A label with
    // a null value still shows the label and leaves the value text empty.
    if (label.isNullOrEmpty() && value.isNullOrEmpty()) {
      binding.textLabel.isVisible = false
      // If we don't know how to display the data correctly just print it raw
      binding.textValue.text = data.rawValue
    } else {
      binding.textLabel.isVisible = true
      binding.textLabel.text = label
      binding.textValue.text = value
    }
  }

  /**
   * Clearing the listener keeps a recycled view from calling a handler from its previous model.
   */
  final override fun unbind(view: GenericContentLabelValueView) {
    view.listener = null
  }

  /**
   * data_ItemGeneric and contentContext_GenericContentContext must be non-null here, or the `!!`
   * throws NullPointerException.
   */
  final override fun bind(view: GenericContentLabelValueView) {
    view.data = data_ItemGeneric!!
    view.listener = listener_Listener
    view.contentContext = contentContext_GenericContentContext!!
  }

  /**
   * Falls back to a full assignment when the previous model has another class. Otherwise only
   * changed properties are set. A listener that changes from one non-null value to another is not
   * reassigned.
   */
  final override fun bind(view: GenericContentLabelValueView, previousModel: EpoxyModel<*>) {
    if (previousModel !is GenericContentLabelValueViewModel_) {
      view.data = data_ItemGeneric!!
      view.listener = listener_Listener
      view.contentContext = contentContext_GenericContentContext!!
      return
    }
    if (data_ItemGeneric != previousModel.data_ItemGeneric) {
      view.data = data_ItemGeneric!!
    }
    if ((listener_Listener == null) != (previousModel.listener_Listener == null)) {
      view.listener = listener_Listener
    }
    if (contentContext_GenericContentContext != previousModel.contentContext_GenericContentContext)
        {
      view.contentContext = contentContext_GenericContentContext!!
    }
  }

  /**
   * Always spans the whole row, whatever the span count.
   */
  final override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  /**
   * Listener equality is by null-ness only, consistent with the bind diff and with hashCode.
   */
  final override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GenericContentLabelValueViewModel_) return false
    if (!super.equals(other)) return false
    if (data_ItemGeneric != other.data_ItemGeneric) return false
    if (contentContext_GenericContentContext != other.contentContext_GenericContentContext) return false
    if ((listener_Listener == null) != (other.listener_Listener == null)) return false
    return true
  }

  /**
   * The listener adds 1 or 0 to match equals, so equal models always hash alike.
   */
  final override fun hashCode(): Int {
    var result = super.hashCode()
    // four slots that always contribute zero
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result + (data_ItemGeneric?.hashCode() ?: 0)
    result = 31 * result + (contentContext_GenericContentContext?.hashCode() ?: 0)
    result = 31 * result + (if (listener_Listener != null) 1 else 0)
    return result
  }

  final override fun toString(): String {
    return "GenericContentLabelValueViewModel_{" +
        "data_ItemGeneric=" + data_ItemGeneric +
        ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
        ", listener_Listener=" + listener_Listener +
        "}" +
        super.toString()
  }

  final override fun getViewType(): Int = 0
  final override fun onVisibilityStateChanged(
    visibilityState: Int,
    `view`: GenericContentLabelValueView,
  ) {
  }

  final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    `view`: GenericContentLabelValueView,
  ) {
  }

  /**
   * Each id overload returns this, so chained calls keep the concrete model type.
   */
  final override fun id(id: Long): EpoxyModel<GenericContentLabelValueView> {
    super.id(id)
    return this
  }

  final override fun id(key1: CharSequence?): EpoxyModel<GenericContentLabelValueView> {
    super.id(key1)
    return this
  }

  final override fun id(
    key1: CharSequence?,
    vararg otherKeys: CharSequence?,
  ): EpoxyModel<GenericContentLabelValueView> {
    super.id(key1, *otherKeys)
    return this
  }

  /**
   * Full width with wrapped height, and MarginLayoutParams lets the parent apply margins.
   */
  final override fun buildView(parent: ViewGroup): View {
      val view = GenericContentLabelValueView(parent.getContext())
      view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      return view
  }
}
