/*
 * Epoxy model that builds an EventTicketsHeaderView in code and copies its data, help-link action
 * and listener onto it. Epoxy calls bind first, which when the previous model is of this type sets
 * only the fields that differ from it. It then calls handlePostBind, which turns those view fields
 * into EventTicketsHeaderProps and reports the header as loaded. equals and hashCode use the same
 * three fields, with the listener counted only by whether it is null. unbind drops the listener
 * before the view is reused.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsHeaderComposables.EventTicketsHeaderProps
import com.galrotro.domain.common.model.tickets.EventTicketContent
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import java.util.BitSet

open class EventTicketsHeaderViewModel_ : EpoxyModel<EventTicketsHeaderView>(), GeneratedModel<EventTicketsHeaderView>, EventTicketsHeaderViewModelBuilder {
    val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)
    var data_EventTicketContent: EventTicketContent? = null
    var helpfulLinkAction_Action: EventTicketsResponse.Action? = null
    var listener_Listener: EventTicketsHeaderView.Listener? = null

    /**
     * Gives every header the same fixed id, which suits a list holding one such header.
     */
    fun idEventTicketsHeader() {
        super.id("event_tickets_header")
    }

    override fun id(id: Long): EventTicketsHeaderViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): EventTicketsHeaderViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventTicketsHeaderViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun buildView(parent: ViewGroup): View {
        val view = EventTicketsHeaderView(parent.context)
        // Full width and content height, since no layout resource is inflated for this view.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun getDefaultLayout(): Int {
        // Views come only from buildView, so this path must never be asked for a layout id.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Takes every span so the header fills a whole grid row; with 3 spans this returns 3.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: EventTicketsHeaderView, position: Int) {
        // nothing to prepare before binding
    }

    override fun handlePostBind(objectToBind: EventTicketsHeaderView, position: Int) {
        val view = objectToBind
        // With no help action, onHelpClick is null rather than a lambda that does nothing;
        // otherwise the lambda reads view.helpfulLinkAction at click time, not at bind time.
        val onClickHelpHeaderTab: (() -> Unit)? = when (view.helpfulLinkAction == null) {
            true -> null
            false -> {
                { view.listener?.onClickHelpHeaderTab(view.helpfulLinkAction) }
            }
        }

        // Assigning props goes through Compose state on the view, so the header redraws;
        // onHeaderLoaded below fires on every post-bind, not only the first.
        view.props = EventTicketsHeaderProps(
            onHelpClick = onClickHelpHeaderTab,
            onCloseClick = null,
            data = view.data,
            eventTitle = null,
            isScrolledState = false,
        )
        // The header draws its text from data with no image to wait for, so it is loaded here.
        view.listener?.onHeaderLoaded()
    }

    override fun bind(view: EventTicketsHeaderView) {
        // data must be set on the model before binding, because a null value throws here.
        view.data = data_EventTicketContent!!
        view.helpfulLinkAction = helpfulLinkAction_Action
        view.listener = listener_Listener
    }

    /**
     * When the previous model is of another type there is nothing to compare, so all three fields
     * are set.
     */
    override fun bind(view: EventTicketsHeaderView, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is EventTicketsHeaderViewModel_) {
            view.data = data_EventTicketContent!!
            view.helpfulLinkAction = helpfulLinkAction_Action
            view.listener = listener_Listener
            return
        }

        val that = previouslyBoundModel
        if (data_EventTicketContent != that.data_EventTicketContent) {
            view.data = data_EventTicketContent!!
        }

        if (helpfulLinkAction_Action != that.helpfulLinkAction_Action) {
            view.helpfulLinkAction = helpfulLinkAction_Action
        }

        // Listeners are compared only by nullness, matching equals, so swapping one non-null
        // listener for another keeps the one already on the view.
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            view.listener = listener_Listener
        }

    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: EventTicketsHeaderView
    ) {
        // visibility changes are not tracked for this model
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: EventTicketsHeaderView) {
        // visibility changes are not tracked for this model
    }

    /**
     * Clears the callback so a recycled view cannot reach a listener from an earlier binding.
     */
    override fun unbind(view: EventTicketsHeaderView) {
        view.listener = null
    }

    override fun toString(): String {
        return "EventTicketsHeaderViewModel_{data_EventTicketContent=${data_EventTicketContent}, helpfulLinkAction_Action=${helpfulLinkAction_Action}, listener_Listener=${listener_Listener}}" + super.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTicketsHeaderViewModel_) return false
        if (!super.equals(other)) return false
        if (data_EventTicketContent != other.data_EventTicketContent) { return false }
        if (helpfulLinkAction_Action != other.helpfulLinkAction_Action) { return false }
        if ((listener_Listener == null) != (other.listener_Listener == null)) { return false }
        return true
    }

    override fun hashCode(): Int {
        // The parent hash is multiplied by 31 four times, then each of the three fields is folded
        // in; the listener adds just 1 or 0 so hashCode agrees with equals.
        var result = super.hashCode() * 31 * 31 * 31 * 31
        result = 31 * result + (data_EventTicketContent?.hashCode() ?: 0)
        result = 31 * result + (helpfulLinkAction_Action?.hashCode() ?: 0)
        result = 31 * result + (if (listener_Listener != null) 1 else 0)
        return result
    }

}
