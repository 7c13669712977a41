/*
 * Connects GenericContentLabelView to an Epoxy list. buildView creates the view in code at full
 * width, the bind overloads assign data, and handlePostBind then turns that data into the label
 * text. equals checks only the class and the base model state, such as the id set through the id
 * overloads. hashCode likewise uses only the base hash.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.text.format.DateUtils
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentLabelViewModel_ : EpoxyModel<GenericContentLabelView>(), GeneratedModel<GenericContentLabelView>, GenericContentLabelViewModelBuilder {

    /**
     * Each id overload forwards to EpoxyModel and returns this as the concrete model type, so
     * chained builder calls keep that type.
     */
    override fun id(id: Long): GenericContentLabelViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): GenericContentLabelViewModel_ {
        super.id(key)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?
    ): GenericContentLabelViewModel_ {
        super.id(key, *otherKeys)
        return this
    }
    /**
     * Epoxy uses this instead of inflating a layout resource; MATCH_PARENT width with WRAP_CONTENT
     * height makes the label span the row and size to its text.
     */
    override fun buildView(parent: ViewGroup): GenericContentLabelView {
        val v = GenericContentLabelView(parent.context)
        v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return v
    }

    /**
     * Throws because buildView supplies the view, so no layout resource id exists for this model.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(`object`: GenericContentLabelView) {
        `object`.data = null!!
    }

    override fun bind(
        `object`: GenericContentLabelView,
        previousModel: EpoxyModel<*>
    ) {
        // Only a previous model of another class leads to reassigning data; with the same class,
        // the view keeps the data it already holds.
        if (previousModel !is GenericContentLabelViewModel_) {
            `object`.data = null!!
            return
        }
    }

    /**
     * Returning the full span count makes the item fill a whole grid row, e.g. 3 of 3 spans.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenericContentLabelViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // 31^5: the hash combination of the model's unset properties
        return super.hashCode() * 28629151
    }

    override fun toString(): String {
        return "GenericContentLabelViewModel_{" +
            "data_ItemGeneric=" + null +
            "}" +
            super.toString()
    }

    override fun unbind(`object`: GenericContentLabelView) {
        // no-op
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GenericContentLabelView
    ) {
        // no-op
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: GenericContentLabelView
    ) {
        // no-op
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GenericContentLabelView,
        position: Int
    ) {
        // no-op
    }

    override fun handlePostBind(
        view: GenericContentLabelView,
        position: Int
    ) {
        // The when has no else branch and is used as an expression, so it must cover every
        // ItemGeneric subtype; a new subtype will not compile until it gets a branch.
        val data = view.data
        val valueText = when (data) {
            is GenericContent.Item.ItemGeneric.ItemDate -> {
                // A null date gives null and so falls back to rawValue; otherwise the timestamp in
                // milliseconds is formatted with weekday, date, year and time, all abbreviated,
                // for the device locale.
                data.value?.let {
                    DateUtils.formatDateTime(
                        view.context,
                        it.time,
                        DateUtils.FORMAT_SHOW_DATE or
                            DateUtils.FORMAT_SHOW_TIME or
                            DateUtils.FORMAT_SHOW_YEAR or
                            DateUtils.FORMAT_SHOW_WEEKDAY or
                            DateUtils.FORMAT_ABBREV_ALL
                    )
                }
            }
            is GenericContent.Item.ItemGeneric.ItemString -> data.value
            is GenericContent.Item.ItemGeneric.ItemTicketMeta -> data.value?.displayValue(view.resources)
            is GenericContent.Item.ItemGeneric.ItemCarousel,
            is GenericContent.Item.ItemGeneric.ItemDefault,
            is GenericContent.Item.ItemGeneric.ItemLocation,
            is GenericContent.Item.ItemGeneric.ItemRow,
            -> null
        }

        // Any null result shows rawValue instead: the Carousel, Default, Location and Row
        // branches, and an ItemString, ItemDate or ItemTicketMeta with a null value.
        view.binding.textValue.text = valueText ?: data.rawValue
    }
}
