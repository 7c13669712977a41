/*
 * Connects GenericContentParagraphView to an Epoxy list, with the same flow as the label model.
 * buildView makes a full-width view in code, bind assigns data, and handlePostBind picks the text
 * to show for that data. Model equality and hashing depend only on the class and the base
 * EpoxyModel state, such as the id set through the chaining id overloads.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.text.format.DateUtils
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.content.GenericContent

class GenericContentParagraphViewModel_ : EpoxyModel<GenericContentParagraphView>(), GeneratedModel<GenericContentParagraphView>, GenericContentParagraphViewModelBuilder {

    /**
     * Returns this as the concrete type after delegating, so calls such as id(...) can be chained
     * in a builder.
     */
    override fun id(id: Long): GenericContentParagraphViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): GenericContentParagraphViewModel_ {
        super.id(key)
        return this
    }

    override fun id(
        key: CharSequence?,
        vararg otherKeys: CharSequence?
    ): GenericContentParagraphViewModel_ {
        super.id(key, *otherKeys)
        return this
    }
    /**
     * Builds the view directly, with no layout resource: the width matches the parent and the
     * height wraps the paragraph text.
     */
    override fun buildView(parent: ViewGroup): GenericContentParagraphView {
        val v = GenericContentParagraphView(parent.context)
        v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return v
    }

    /**
     * Always throws, because this model never supplies a layout resource and its view comes only
     * from buildView.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(`object`: GenericContentParagraphView) {
        `object`.data = null!!
    }

    override fun bind(
        `object`: GenericContentParagraphView,
        previousModel: EpoxyModel<*>
    ) {
        // Data is reassigned only when the previous model is of another class; a previous model of
        // this same class leaves the view's data unchanged.
        if (previousModel !is GenericContentParagraphViewModel_) {
            `object`.data = null!!
            return
        }
    }

    /**
     * Returning the total span count makes the paragraph take a full grid row, e.g. 2 of 2 spans.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GenericContentParagraphViewModel_) {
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
        return "GenericContentParagraphViewModel_{" +
            "data_ItemGeneric=" + null +
            "}" +
            super.toString()
    }

    override fun unbind(`object`: GenericContentParagraphView) {
        // no-op
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GenericContentParagraphView
    ) {
        // no-op
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: GenericContentParagraphView
    ) {
        // no-op
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GenericContentParagraphView,
        position: Int
    ) {
        // no-op
    }

    override fun handlePostBind(
        view: GenericContentParagraphView,
        position: Int
    ) {
        // Runs after bind, so data must already be assigned. The exhaustive when over ItemGeneric
        // forces a branch for every subtype.
        val data = view.data
        val valueText = when (data) {
            is GenericContent.Item.ItemGeneric.ItemDate -> {
                // A date with no value yields null and falls back to rawValue below. Otherwise the
                // millisecond time is formatted in the device locale with weekday, date, year and
                // time, all abbreviated.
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

        // A null valueText, from the Carousel, Default, Location or Row types or from a null
        // value, shows rawValue. For example, an ItemTicketMeta with a null value displays its
        // rawValue.
        view.binding.textValue.text = valueText ?: data.rawValue
    }
}
