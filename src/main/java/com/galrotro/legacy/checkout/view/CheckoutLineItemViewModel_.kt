/*
 * Holds a line item, an optional venue and a side padding for one checkout row, and writes them
 * onto a CheckoutLineItemView when Epoxy binds it. The setters store values and chain. bind copies
 * all three values, or only the changed ones when a previous model of this class is given.
 * handlePostBind then styles the row from the item's role and quantity. equals and hashCode cover
 * the same three fields plus super's state.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.design.typography.Typestyles
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.venue.Venue
import java.util.BitSet

class CheckoutLineItemViewModel_ : EpoxyModel<CheckoutLineItemView>(), GeneratedModel<CheckoutLineItemView>, CheckoutLineItemViewModelBuilder {
    /**
     * Records which attributes were assigned; only the lineItem setter sets a bit, bit 0.
     */
    private val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)
    private var lineItem_LineItem: LineItem? = null
    private var venue_Venue: Venue? = null
    private var paddingLeftRight_Int: Int = 0

    override fun bind(`object`: CheckoutLineItemView) {
        `object`.paddingLeftRight = (paddingLeftRight_Int)
        `object`.venue = (venue_Venue)
        // lineItem must have been set before binding; a null value throws here through !!.
        `object`.lineItem = (lineItem_LineItem!!)
    }

    /**
     * Against a previous model of this class, only the fields that differ are written to the view,
     * so unchanged view setters are not called again. Any other previous model gets a full bind.
     */
    override fun bind(`object`: CheckoutLineItemView, previousModel: EpoxyModel<*>) {
        if (previousModel !is CheckoutLineItemViewModel_) {
            `object`.paddingLeftRight = (paddingLeftRight_Int)
            `object`.venue = (venue_Venue)
            `object`.lineItem = (lineItem_LineItem!!)
            return
        }
        if (paddingLeftRight_Int != previousModel.paddingLeftRight_Int) {
            `object`.paddingLeftRight = (paddingLeftRight_Int)
        }
        // This is a null-aware inequality: it is true when exactly one side is null, or when both
        // are non-null and unequal. For example, null against null gives false and no write.
        if (if (venue_Venue != null) (venue_Venue != previousModel.venue_Venue) else (previousModel.venue_Venue != null)) {
            `object`.venue = (venue_Venue)
        }
        if (if (lineItem_LineItem != null) (lineItem_LineItem != previousModel.lineItem_LineItem) else (previousModel.lineItem_LineItem != null)) {
            `object`.lineItem = (lineItem_LineItem!!)
        }
    }

    override fun buildView(parent: ViewGroup): View {
        // The view is built in code rather than inflated, which is why getDefaultLayout throws. It
        // is full width, and its height wraps its content.
        val view: View = CheckoutLineItemView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: CheckoutLineItemView, position: Int) {
    }

    /**
     * Runs after bind, so it reads the lineItem, venue and padding that bind just stored on the
     * view, not this model's fields.
     */
    override fun handlePostBind(`object`: CheckoutLineItemView, position: Int) {
        val view = `object`!!
        val binding = view.binding
        val textLabel = binding.textLabel
        val textPrice = binding.textPrice
        // Totals use a different color, vertical padding and typestyle than regular line items
        val textColor = textLabel.getThemeColorCompat(if (view.lineItem.role == LineItemRole.Total) 2130969732 else 2130969734)
        // Total rows get 6dp of padding at top and bottom, other rows 1dp. Both sides use the
        // paddingLeftRight value copied in bind.
        val verticalPadding = dpToPx(if (view.lineItem.role == LineItemRole.Total) 6 else 1, view.context)
        view.setPadding(view.paddingLeftRight, verticalPadding, view.paddingLeftRight, verticalPadding)
        if (view.lineItem.role == LineItemRole.Total) {
            with(Typestyles) { textLabel.applyTypestyle(2130969817) }
            with(Typestyles) { textPrice.applyTypestyle(2130969817) }
        } else {
            with(Typestyles) { textLabel.applyTypestyle(2130969816) }
            with(Typestyles) { textPrice.applyTypestyle(2130969816) }
        }
        textLabel.setTextColor(textColor)
        textPrice.setTextColor(textColor)
        // When the quantity is above 1, the label comes from a string resource filled with the
        // label, the quantity and the formatted unit price, and unitPrice must then be non-null. A
        // quantity of 1 or less shows the bare label.
        val labelText = if (view.lineItem.quantity > 1) {
            val unitPriceText = view.formatPrice(view.venue, view.lineItem.unitPrice!!)
            view.resources.getString(2131951898, view.lineItem.label, view.lineItem.quantity, unitPriceText)
        } else {
            view.lineItem.label
        }
        textLabel.text = labelText
        // totalPrice must be non-null for every row, or !! throws.
        textPrice.text = view.formatPrice(view.venue, view.lineItem.totalPrice!!)
    }

    fun lineItem(lineItem: LineItem?): CheckoutLineItemViewModel_ {
        // Every setter calls onMutation before storing its value, then returns this so calls can
        // chain, as ConvertLineItemToModel does.
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        lineItem_LineItem = lineItem
        return this
    }

    fun venue(venue: Venue?): CheckoutLineItemViewModel_ {
        onMutation()
        venue_Venue = venue
        return this
    }

    fun paddingLeftRight(paddingLeftRight: Int): CheckoutLineItemViewModel_ {
        onMutation()
        paddingLeftRight_Int = paddingLeftRight
        return this
    }

    override fun id(id: Long): CheckoutLineItemViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): CheckoutLineItemViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CheckoutLineItemViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Unlike the other id overloads, this one returns Unit, so it ends a chain;
     * ConvertLineItemToModel calls it last.
     */
    fun id(id: String) {
        super.id(id)
    }

    override fun getDefaultLayout(): Int {
        // Views come only from buildView, so asking for a layout resource always throws.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * The row spans every column, whatever the count: with 4 columns it takes 4.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: CheckoutLineItemView,
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutLineItemView) {
    }

    override fun unbind(view: CheckoutLineItemView) {
    }

    override fun toString(): String {
        return ("CheckoutLineItemViewModel_{" +
                "lineItem_LineItem=" + lineItem_LineItem +
                ", venue_Venue=" + venue_Venue +
                ", paddingLeftRight_Int=" + paddingLeftRight_Int +
                "}" +
                super.toString())
    }

    /**
     * Compares super's state first, then the same three fields that bind compares, using the same
     * null-aware check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CheckoutLineItemViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other
        if (if (lineItem_LineItem != null) (lineItem_LineItem != that.lineItem_LineItem) else (that.lineItem_LineItem != null)) {
            return false
        }
        if (if (venue_Venue != null) (venue_Venue != that.venue_Venue) else (that.venue_Venue != null)) {
            return false
        }
        if (paddingLeftRight_Int != that.paddingLeftRight_Int) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four slots that always contribute 0
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        // A null lineItem or venue adds 0, and the padding is added as its raw int.
        result = 31 * result + (if (lineItem_LineItem != null) lineItem_LineItem.hashCode() else 0)
        result = 31 * result + (if (venue_Venue != null) venue_Venue.hashCode() else 0)
        result = 31 * result + paddingLeftRight_Int
        return result
    }
}
