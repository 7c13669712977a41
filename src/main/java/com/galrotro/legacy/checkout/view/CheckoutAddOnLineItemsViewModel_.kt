/*
 * An Epoxy model that carries a loading flag and a list of line items to a
 * CheckoutAddOnLineItemsView. bind copies both into the view: all at once, or, against an earlier
 * model of this class, only what changed. handlePostBind then shows or hides the progress
 * indicator and turns the view's line items into models for its inner controller. equals and
 * hashCode cover both fields, and lineItems must be set before any bind.
 */
package com.galrotro.legacy.checkout.view

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.sales.LineItem

import java.util.BitSet

open class CheckoutAddOnLineItemsViewModel_ : EpoxyModel<CheckoutAddOnLineItemsView>(), GeneratedModel<CheckoutAddOnLineItemsView>, CheckoutAddOnLineItemsViewModelBuilder {

    /**
     * Required before binding, since each bind path uses !! on it.
     */
    @JvmField var lineItems_List: List<LineItem>? = null
    @JvmField val assignedAttributes_epoxyGeneratedModel = BitSet(2)
    @JvmField var loading_Boolean: Boolean = false

    override fun buildView(parent: ViewGroup): CheckoutAddOnLineItemsView {
        val view = CheckoutAddOnLineItemsView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.MATCH_PARENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun bind(target: CheckoutAddOnLineItemsView) {
        target.isLoading = loading_Boolean
        target.lineItems = lineItems_List!!
    }

    override fun bind(target: CheckoutAddOnLineItemsView, previousModel: EpoxyModel<*>) {
        if (previousModel !is CheckoutAddOnLineItemsViewModel_) {
            target.isLoading = loading_Boolean
            target.lineItems = lineItems_List!!
            return
        }
        if (loading_Boolean != previousModel.loading_Boolean) {
            target.isLoading = loading_Boolean
        }
        // List equality is by content, so a new list holding equal items does not set the view
        // again.
        if (lineItems_List != previousModel.lineItems_List) {
            target.lineItems = lineItems_List!!
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: CheckoutAddOnLineItemsView, position: Int) {
    }

    /**
     * Reads back from the view, so it uses the last values set even when the diffing bind changed
     * nothing. The line items are converted and handed to the controller on every bind.
     */
    override fun handlePostBind(view: CheckoutAddOnLineItemsView, position: Int) {
        view.binding.progress.visibility = if (view.isLoading) View.VISIBLE else View.GONE
        val models = CheckoutLineItemsEpoxyTransformer.convert(view.lineItems)
        // setModels replaces the inner controller's models with the converted list.
        view.epoxyController.setModels(models)
    }

    override fun unbind(target: CheckoutAddOnLineItemsView) {
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: CheckoutAddOnLineItemsView) {
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, totalHeight: Int, totalWidth: Int, view: CheckoutAddOnLineItemsView) {
    }

    override fun id(id: Long): CheckoutAddOnLineItemsViewModel_ {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): CheckoutAddOnLineItemsViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): CheckoutAddOnLineItemsViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    /**
     * Sets the fixed id "line_items_group". It returns nothing, unlike the id overloads, so it
     * cannot be chained.
     */
    fun lineItemsGroupId() {
        super.id("line_items_group")
    }

    /**
     * Takes the full row width in a grid.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return spanCount
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Checks identity, class and base state, then list content and the loading flag, matching
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckoutAddOnLineItemsViewModel_) return false
        if (!super.equals(other)) return false
        if (if (lineItems_List != null) lineItems_List != other.lineItems_List else other.lineItems_List != null) return false
        return loading_Boolean == other.loading_Boolean
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four always-zero terms
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (if (lineItems_List != null) lineItems_List.hashCode() else 0)
        result = 31 * result + if (loading_Boolean) 1 else 0
        return result
    }

    override fun toString(): String {
        return "CheckoutAddOnLineItemsViewModel_{" +
            "lineItems_List=" + lineItems_List +
            ", loading_Boolean=" + loading_Boolean +
            "}" + super.toString()
    }
}
