/*
 * Epoxy model that shows one MarketplaceLineItem in a full-width TicketSaleLineItemView built in
 * code. The data setter records the assignment and stores the item. Bind hands the item to the
 * view, but skips that write when the previously bound model of this type held an equal item.
 * handlePostBind then fills the label and the formatted price and styles both. Equality and
 * hashing rest on the item plus the base model's fields.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.api.model.sales.MarketplaceLineItem
import java.util.BitSet

class TicketSaleLineItemViewModel_ : EpoxyModel<TicketSaleLineItemView>(), GeneratedModel<TicketSaleLineItemView>,
    TicketSaleLineItemViewModelBuilder {
    /**
     * Bit 0 marks that data has been assigned.
     */
    @JvmField
    val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

    @JvmField
    var data_MarketplaceLineItem: MarketplaceLineItem? = null

    /**
     * onMutation runs before the field changes, so the base model can check the change first.
     */
    override fun data(data: MarketplaceLineItem): TicketSaleLineItemViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.data_MarketplaceLineItem = data
        return this
    }

    @LayoutRes
    override fun getDefaultLayout(): Int {
        // The view comes from buildView, so asking for a layout id throws.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    public override fun getViewType(): Int {
        return 0
    }

    override fun buildView(parent: ViewGroup): View {
        // MATCH_PARENT width and WRAP_CONTENT height give a full-width row as tall as its text.
        val v = TicketSaleLineItemView(parent.context)
        v.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        return v
    }

    override fun bind(holder: TicketSaleLineItemView) {
        super.bind(holder)
        // The !! throws NullPointerException if data was never set.
        holder.data = data_MarketplaceLineItem!!
    }

    override fun bind(
        holder: TicketSaleLineItemView,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        // A model of another type says nothing about what the view holds, so the item is always
        // written.
        if (previouslyBoundModel !is TicketSaleLineItemViewModel_) {
            holder.data = data_MarketplaceLineItem!!
            return
        }
        val that = previouslyBoundModel
        // Null-aware inequality. When both items are null or equal, the write is skipped.
        if (if (data_MarketplaceLineItem != null) data_MarketplaceLineItem != that.data_MarketplaceLineItem else that.data_MarketplaceLineItem != null) {
            holder.data = data_MarketplaceLineItem!!
        }
    }

    override fun handlePreBind(
        viewHolder: EpoxyViewHolder,
        holder: TicketSaleLineItemView,
        position: Int,
    ) {
    }

    /**
     * Runs after bind, so holder.data is set. The !! on unitPrice throws when the item has no unit
     * price.
     */
    override fun handlePostBind(holder: TicketSaleLineItemView, position: Int) {
        val data = holder.data
        holder.binding.textLabel.text = data.label

        val price = holder.currencyFormatter(data.unitPrice!!, data.currencyCode)
        holder.binding.textPrice.text = price

        // One color and typestyle pair serves both texts. A Total role gets textColorBody with
        // typestyleBodyBold, and any other role gets textColorCaption with typestyleCaption1.
        val (textColor, typestyle) = when (data.role) {
            LineItemRole.Total -> {
                getThemeColorCompat(R.attr.textColorBody, holder.binding.textLabel) to R.attr.typestyleBodyBold
            }

            else -> {
                getThemeColorCompat(R.attr.textColorCaption, holder.binding.textLabel) to R.attr.typestyleCaption1
            }
        }

        holder.binding.textLabel.applyTypestyle(typestyle, null)
        holder.binding.textLabel.setTextColor(textColor)

        holder.binding.textPrice.applyTypestyle(typestyle, null)
        holder.binding.textPrice.setTextColor(textColor)
    }

    override fun unbind(holder: TicketSaleLineItemView) {
        super.unbind(holder)
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: TicketSaleLineItemView,
    ) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TicketSaleLineItemView,
    ) {
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int {
        // Spans every column, so in a grid each line item fills a whole row.
        return totalSpanCount
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is TicketSaleLineItemViewModel_) {
            return false
        }
        // The base model's own fields must match before the item is compared.
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (if (data_MarketplaceLineItem != null) data_MarketplaceLineItem != that.data_MarketplaceLineItem else that.data_MarketplaceLineItem != null) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // The four zero terms only multiply the hash. With no item the result is super.hashCode()
        // times 31 to the fifth power.
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (if (data_MarketplaceLineItem != null) data_MarketplaceLineItem.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return "TicketSaleLineItemViewModel_{" +
            "data_MarketplaceLineItem=" + data_MarketplaceLineItem +
            "}" + super.toString()
    }

    /**
     * Each id overload forwards to the base and returns this for chaining. This vararg one returns
     * the concrete model type.
     */
    override fun id(vararg ids: Number?): TicketSaleLineItemViewModel_ {
        super.id(*ids)
        return this
    }

    override fun id(id: Long): EpoxyModel<TicketSaleLineItemView> {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<TicketSaleLineItemView> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<TicketSaleLineItemView> {
        super.id(key, *otherKeys)
        return this
    }
}
