/*
 * Epoxy model that stores the four props of EventTicketsListingTransferView and applies them to a
 * view it creates in code. Epoxy calls buildView for a new view, then bind, either fully or
 * against the previous model so that only changed props are reassigned, and then handlePostBind,
 * which runs afterPropsSet once all props are in place. equals and hashCode compare data,
 * isOnlyItem and state by value, but the listener only by whether it is null, so replacing one
 * non-null listener with another does not count as a change.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.tickets.ListingTransferData

import java.util.BitSet

open class EventTicketsListingTransferViewModel_ : EpoxyModel<EventTicketsListingTransferView>(), GeneratedModel<EventTicketsListingTransferView>, EventTicketsListingTransferViewModelBuilder {

    val assignedAttributes_epoxyGeneratedModel = BitSet(4)
    var data_ListingTransferData: ListingTransferData? = null
    var onlyItem_Boolean: Boolean = false
    var state_ListingTransferViewState: ListingTransferViewState? = null
    var listener_Listener: EventTicketsListingTransferView.Listener? = null

    override fun buildView(parent: ViewGroup): View {
        // Builds the view in code with full-width, wrap-height MarginLayoutParams, which the
        // view's onAttachedToWindow casts to.
        val view = EventTicketsListingTransferView(parent.context)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun handlePreBind(holder: EpoxyViewHolder, `object`: EventTicketsListingTransferView, position: Int) {
    }

    override fun handlePostBind(`object`: EventTicketsListingTransferView, position: Int) {
        // Runs after bind, so afterPropsSet sees data, state and listener already assigned.
        `object`.afterPropsSet()
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun bind(view: EventTicketsListingTransferView) {
        // data and state must be set on the model before binding; a null in either throws here.
        view.data = this.data_ListingTransferData!!
        view.isOnlyItem = onlyItem_Boolean
        view.state = this.state_ListingTransferViewState!!
        view.listener = listener_Listener
    }

    override fun bind(
        view: EventTicketsListingTransferView,
        previousModel: EpoxyModel<*>
    ) {
        // A previous model of another type gives nothing to diff against, so every prop is bound.
        if (previousModel !is EventTicketsListingTransferViewModel_) {
            bind(view)
            return
        }

        if (data_ListingTransferData != previousModel.data_ListingTransferData) {
            view.data = data_ListingTransferData!!
        }
        if (onlyItem_Boolean != previousModel.onlyItem_Boolean) {
            view.isOnlyItem = onlyItem_Boolean
        }
        if (state_ListingTransferViewState != previousModel.state_ListingTransferViewState) {
            view.state = state_ListingTransferViewState!!
        }
        // Only a switch between null and non-null rebinds the listener; a different non-null
        // listener leaves the old one on the view.
        if ((listener_Listener == null) != (previousModel.listener_Listener == null)) {
            view.listener = listener_Listener
        }
    }

    override fun unbind(view: EventTicketsListingTransferView) {
        // Clears the listener so a recycled view cannot call back into whatever bound it.
        view.listener = null
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: EventTicketsListingTransferView
    ) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: EventTicketsListingTransferView
    ) {
    }

    override fun getDefaultLayout(): Int {
        // The view always comes from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun id(id: Long): EpoxyModel<EventTicketsListingTransferView> {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): EpoxyModel<EventTicketsListingTransferView> {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?, vararg otherIds: CharSequence?): EpoxyModel<EventTicketsListingTransferView> {
        super.id(id, *otherIds)
        return this
    }

    /**
     * Same as id(CharSequence) but returns nothing, so it cannot be chained.
     */
    fun idFromString(id: String) {
        super.id(id)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTicketsListingTransferViewModel_) return false
        if (!super.equals(other)) return false
        if (data_ListingTransferData != other.data_ListingTransferData) {
            return false
        }
        if (onlyItem_Boolean != other.onlyItem_Boolean) {
            return false
        }
        if (state_ListingTransferViewState != other.state_ListingTransferViewState) {
            return false
        }
        // The listener counts only by null-ness, matching the listener term in hashCode.
        return if (listener_Listener == null != (other.listener_Listener == null)) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // four reserved slots, always 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + (data_ListingTransferData?.hashCode() ?: 0)
        result = 31 * result + if (onlyItem_Boolean) 1 else 0
        result = 31 * result + (state_ListingTransferViewState?.hashCode() ?: 0)
        result = 31 * result + if (listener_Listener != null) 1 else 0
        return result
    }

    override fun toString(): String {
        return ("EventTicketsListingTransferViewModel_{"
            + "data_ListingTransferData=" + data_ListingTransferData
            + ", onlyItem_Boolean=" + onlyItem_Boolean
            + ", state_ListingTransferViewState=" + state_ListingTransferViewState
            + ", listener_Listener=" + listener_Listener
            + "}"
            + super.toString())
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Every item spans the whole row in a grid.
        return totalSpanCount
    }
}
