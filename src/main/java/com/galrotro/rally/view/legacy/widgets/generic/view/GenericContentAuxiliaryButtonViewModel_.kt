/*
 * Epoxy model for GenericContentAuxiliaryButtonView that holds the data pair, content context and
 * listener and assigns them to the view in bind. It then styles both buttons from the view's data
 * in handlePostBind. A rebind against an earlier model of this class assigns only the properties
 * that differ, and unbind detaches the listener. The equals and hashCode methods cover the same
 * three fields, so Epoxy's diffing can tell models apart. The view is built in code at full width
 * and spans every grid column.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentContext
import com.galrotro.rally.view.legacy.widgets.generic.utils.setGenericContent

public open class GenericContentAuxiliaryButtonViewModel_ : EpoxyModel<GenericContentAuxiliaryButtonView>(),
    GeneratedModel<GenericContentAuxiliaryButtonView>, GenericContentAuxiliaryButtonViewModelBuilder {
    /**
     * Each id overload defers to EpoxyModel and returns this typed model, so builder calls can
     * chain.
     */
    override fun id(id: Long): GenericContentAuxiliaryButtonViewModel_ {
        super.id(id)
        return this
    }

    override fun id(id: CharSequence?): GenericContentAuxiliaryButtonViewModel_ {
        super.id(id)
        return this
    }

    override fun id(
        id: CharSequence?,
        vararg otherIds: CharSequence?,
    ): GenericContentAuxiliaryButtonViewModel_ {
        super.id(id, *otherIds)
        return this
    }

    private val contentContext_GenericContentContext: GenericContentContext? = null

    private val data_Pair: Pair<GenericContent.Item.ItemAction?, GenericContent.Item.ItemAction?>? = null

    /**
     * Rebinding compares only whether this listener is null, while equals compares the listener
     * objects themselves.
     */
    private var listener_Listener: GenericContentActionView.Listener? = null

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GenericContentAuxiliaryButtonView,
    ) {
        // No visibility listener is attached to this model.
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: GenericContentAuxiliaryButtonView,
    ) {
        // No visibility state listener is attached to this model.
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GenericContentAuxiliaryButtonView,
        position: Int,
    ) {
        // Nothing to prepare before binding.
    }

    override fun handlePostBind(
        view: GenericContentAuxiliaryButtonView,
        position: Int,
    ) {
        // Reads the pair that bind already assigned to the view, so the styling follows the latest
        // data.
        val data = view.data
        view.binding.button1.setGenericContent(data.first)
        view.binding.button2.setGenericContent(data.second)
    }

    override fun bind(view: GenericContentAuxiliaryButtonView) {
        super.bind(view)
        view.data = data_Pair!!
        view.listener = listener_Listener
        view.contentContext = contentContext_GenericContentContext!!
    }

    override fun bind(
        view: GenericContentAuxiliaryButtonView,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        // A previous model of another type gives nothing to compare against, so every property is
        // assigned again.
        if (previouslyBoundModel !is GenericContentAuxiliaryButtonViewModel_) {
            bind(view)
            return
        }
        // Assigns the context and data only when they differ by equals from the previous model,
        // which avoids redundant view updates.
        if (contentContext_GenericContentContext != previouslyBoundModel.contentContext_GenericContentContext) {
            view.contentContext = contentContext_GenericContentContext!!
        }
        if (data_Pair != previouslyBoundModel.data_Pair) {
            view.data = data_Pair!!
        }
        // The listener is reassigned only when it changes between null and non-null. Swapping one
        // non-null listener for another leaves the old one on the view.
        if ((listener_Listener == null) != (previouslyBoundModel.listener_Listener == null)) {
            view.listener = listener_Listener
        }
    }

    override fun unbind(view: GenericContentAuxiliaryButtonView) {
        super.unbind(view)
        // Clearing the listener keeps a recycled view from forwarding clicks to this model's
        // listener.
        view.listener = null
    }

    override fun getDefaultLayout(): Int {
        // The view comes from buildView, so this model never needs a layout resource.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        // Every instance reports view type 0, so these models share a single view type.
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GenericContentAuxiliaryButtonViewModel_) return false
        if (!super.equals(other)) return false
        if (contentContext_GenericContentContext != other.contentContext_GenericContentContext) {
            return false
        }
        if (data_Pair != other.data_Pair) {
            return false
        }
        // Listeners are compared by equals here, so a different listener instance makes two models
        // unequal.
        return if (listener_Listener != other.listener_Listener) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Slots of the bound, unbound and visibility listeners, which this model never sets.
        result = 31 * 31 * 31 * 31 * result
        // Each field is folded in with multiplier 31, and a null field counts as 0.
        result = 31 * result + (contentContext_GenericContentContext?.hashCode() ?: 0)
        result = 31 * result + (data_Pair?.hashCode() ?: 0)
        result = 31 * result + (listener_Listener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GenericContentAuxiliaryButtonViewModel_{" +
            "data_Pair=" + data_Pair +
            ", contentContext_GenericContentContext=" + contentContext_GenericContentContext +
            ", listener_Listener=" + listener_Listener +
            "}" +
            super.toString()
    }

    override fun buildView(parent: ViewGroup): GenericContentAuxiliaryButtonView {
        val view = GenericContentAuxiliaryButtonView(parent.context)
        // The match-parent width and wrap-content height match the view's MATCH_WIDTH_WRAP_HEIGHT
        // auto layout.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return view
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returning the full span count makes the row fill a whole line in a grid layout.
        return totalSpanCount
    }
}
