/*
 * Describes the line-items block in the add-on sheet for Epoxy. bind copies the loading flag and
 * line items onto a CheckoutAddOnLineItemsView, either fully or, against a previous model of the
 * same class, only where they differ. handlePostBind then reads those values back from the view,
 * toggling the progress bar and converting the line items into models for the view's own nested
 * controller. equals and hashCode use both fields, so Epoxy rebinds the block whenever either
 * changes.
 */
package com.galrotro.android.checkout.addons.bottomsheet.epoxy

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.R
import com.galrotro.android.checkout.lineitems.CheckoutLineItemEpoxyTransfomer
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.api.model.checkout.LineItem

import java.util.BitSet

open class CheckoutAddOnLineItemsViewModel_ : EpoxyModel<CheckoutAddOnLineItemsView>(), GeneratedModel<CheckoutAddOnLineItemsView> {

    val assignedAttributes_epoxyGeneratedModel = BitSet(2)
    var lineItems_List: List<LineItem>? = null
    var loading_Boolean: Boolean = false

    override fun bind(view: CheckoutAddOnLineItemsView) {
        view.isLoading = loading_Boolean
        // The list must be set before binding; the !! throws on null.
        view.lineItems = lineItems_List!!
    }

    /**
     * Full-width, content-height params match those of the add-on item rows.
     */
    override fun buildView(parent: ViewGroup): View {
        val view = CheckoutAddOnLineItemsView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: CheckoutAddOnLineItemsView, position: Int) {
    }

    /**
     * Runs after bind, so it renders what was just placed on the view. The nested models are
     * rebuilt from the list on every post-bind, whether or not the list changed.
     */
    override fun handlePostBind(view: CheckoutAddOnLineItemsView, position: Int) {
        // GONE, not INVISIBLE, so the progress bar takes no space when not loading.
        view.findViewById<GalroTroProgressBar>(R.id.progress)!!.visibility =
            if (view.isLoading) View.VISIBLE else View.GONE
        view.epoxyController.setModels(CheckoutLineItemEpoxyTransfomer.convert(view.lineItems))
    }

    /**
     * Views come only from buildView; a layout resource request throws.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * A previous model of another class gives no basis for comparison, so both fields are set
     * outright.
     */
    override fun bind(view: CheckoutAddOnLineItemsView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is CheckoutAddOnLineItemsViewModel_) {
            view.isLoading = this.loading_Boolean
            view.lineItems = this.lineItems_List!!
            return
        }

        // Compare fields of generated models
        if (loading_Boolean != previouslyBoundModel.loading_Boolean) {
            view.isLoading = this.loading_Boolean
        }
        // List equality compares the items in order, so a new list holding equal items does not
        // count as a change.
        if (if (lineItems_List != null) lineItems_List != previouslyBoundModel.lineItems_List
            else previouslyBoundModel.lineItems_List != null)
        {
            view.lineItems = this.lineItems_List!!
        }
    }

    override fun unbind(view: CheckoutAddOnLineItemsView) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: CheckoutAddOnLineItemsView
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutAddOnLineItemsView) {
    }

    override fun toString(): String {
        return "CheckoutAddOnLineItemsViewModel_{" +
                "lineItems_List=" + lineItems_List +
            ", " + "loading_Boolean=" + loading_Boolean +
            "}" + "${super.toString()}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CheckoutAddOnLineItemsViewModel_) {
            return false
        }

        if (!super.equals(other)) {
            return false
        }

        if (this.lineItems_List != other.lineItems_List) {
            return false
        }
        if (this.loading_Boolean != other.loading_Boolean) {
            return false
        }

        return true
    }

    /**
     * Mirrors equals, so equal models hash equally; the list's hash is built from its elements.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (0)
        result = 31 * result + (0)
        result = 31 * result + (0)
        result = 31 * result + (0)

        result = 31 * result + (lineItems_List?.hashCode() ?: 0)
        result = 31 * result + (if (loading_Boolean) 1 else 0)

        return result
    }

    override fun id(id: Long): EpoxyModel<CheckoutAddOnLineItemsView> {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): CheckoutAddOnLineItemsViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<CheckoutAddOnLineItemsView> {
        super.id(key, *otherKeys)
        return this
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }
}
