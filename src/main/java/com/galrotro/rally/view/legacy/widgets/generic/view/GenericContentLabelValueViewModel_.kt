/*
 * Epoxy model that builds GenericContentLabelValueView in code and writes its text after each
 * bind. handlePostBind first sets line limits from the item type. It then derives an optional
 * label and a display string from the item's subtype. Finally it either shows both, or falls back
 * to the raw value with the label hidden. The model keeps no prop fields, so equals, hashCode and
 * toString reflect only the base model state, and unbind clears the listener.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.text.format.DateUtils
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
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemLocation
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemRow
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemString
import com.galrotro.domain.common.model.content.GenericContent.Item.ItemGeneric.ItemTicketMeta

public open class GenericContentLabelValueViewModel_ : EpoxyModel<GenericContentLabelValueView>(), GeneratedModel<GenericContentLabelValueView>,
    GenericContentLabelValueViewModelBuilder {

    public override fun bind(view: GenericContentLabelValueView,
            previousModel: EpoxyModel<*>): Unit {
        // A previous model of the same class returns without changes, since no props are stored to
        // compare.
        if (previousModel !is GenericContentLabelValueViewModel_) {
            // this model holds no prop values, so the non-null props are handed null and fail
            view.data = null!!
            view.listener = null
            view.contentContext = null!!
            return
        }
    }

    override fun id(id: Long): GenericContentLabelValueViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): GenericContentLabelValueViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GenericContentLabelValueViewModel_ {
        // keyed by the given key together with the other keys
        super.id(key, *otherKeys)
        return this
    }

    public override fun bind(view: GenericContentLabelValueView): Unit {
        // this model holds no prop values, so the non-null props are handed null and fail
        view.data = null!!
        view.listener = null
        view.contentContext = null!!
    }

    /**
     * Full width and wrapped height let multiline values make the row taller.
     */
    public override fun buildView(parent: ViewGroup): GenericContentLabelValueView {
        val view = GenericContentLabelValueView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    /**
     * Equality ends at the base model check, so the item is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenericContentLabelValueViewModel_) {
            return false
        }
        if (super.equals(other)) {
            return true
        }
        return false
    }

    public override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * The row takes every column of a grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount

    public override fun getViewType(): Int = 0

    override fun handlePostBind(
        view: GenericContentLabelValueView,
        position: Int
    ) {
        val data = view.data
        val binding = view.binding

        // Types other than the two label-value types leave the view's existing line settings in
        // place, and on a recycled view those come from an earlier bind.
        when (data.type) {
            GenericContent.Type.LABEL_VALUE -> {
                binding.textValue.isSingleLine = true
                binding.textValue.maxLines = 1
            }

            GenericContent.Type.LABEL_VALUE_MULTILINE -> {
                binding.textValue.isSingleLine = false
                binding.textValue.maxLines = Int.MAX_VALUE
            }

            else -> {}
        }

        // This when has no else, so it must stay exhaustive over the ItemGeneric subtypes, and a
        // new subtype will not compile until it is handled here. Only date, string and ticket meta
        // items carry a label.
        val label: String? = when (val value = data) {
            is ItemDate -> value.label
            is ItemString -> value.label
            is ItemTicketMeta -> value.label
            is ItemLocation -> null
            is ItemCarousel -> null
            is ItemDefault -> null
            is ItemRow -> null
        }

        val stringValue: String? = when (val value = data) {
            is ItemDate -> {
                val date = value.value
                if (date != null) {
                    // Formats for the current locale through the view's context, showing weekday,
                    // date, year and time with abbreviated names.
                    DateUtils.formatDateTime(
                        view.context,
                        date.time,
                        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
                    )
                } else {
                    null
                }
            }

            is ItemString -> value.value
            is ItemTicketMeta -> value.value?.displayValue(view.resources)
            is ItemCarousel -> null
            is ItemLocation -> null
            is ItemDefault -> null
            is ItemRow -> null
        }

        // An ItemLocation has a null label and a null value, so it always lands here. An
        // ItemString with label "Gate" and an empty value takes the else branch and shows the
        // label above an empty value.
        if ((label.isNullOrEmpty()) && stringValue.isNullOrEmpty()) {
            // neither have info
            binding.textLabel.visibility = View.GONE
            binding.textValue.text = data.rawValue
        } else {
            // Visibility is set back explicitly because the fallback branch may have hidden the
            // label on a recycled view.
            binding.textLabel.visibility = View.VISIBLE
            binding.textLabel.text = label
            binding.textValue.text = stringValue
        }
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GenericContentLabelValueView,
        position: Int
    ) {
    }

    override fun hashCode(): Int {
        // Only the base hash feeds in, which matches an equals that compares no props.
        return super.hashCode() * 1742810335
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GenericContentLabelValueView
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: GenericContentLabelValueView
    ) {
    }

    override fun toString(): String {
        return "GenericContentLabelValueViewModel_{" +
            "data_ItemGeneric=null" +
            ", " + "contentContext_GenericContentContext=null" +
            ", " + "listener_Listener=null" +
            "}" + super.toString()
    }

    public override fun unbind(view: GenericContentLabelValueView) {
        // Clearing the listener keeps a recycled row from holding on to the old one.
        view.listener = null
    }
}
