/*
 * Epoxy model that builds, binds and compares MyTicketsBuzzfeedAccountLinkView items. It holds the
 * data and listener to push into the view. buildView creates the view in code, bind copies the
 * fields across, and the diffing bind together with equals and hashCode decides what needs
 * rebinding. The id overloads return this so calls can be chained.
 */
package com.galrotro.mytickets.legacy.view

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentAccountLink
import com.galrotro.mytickets.legacy.MyTicketsEpoxyTransformer

import java.util.BitSet

open class MyTicketsBuzzfeedAccountLinkViewModel_ :
    EpoxyModel<MyTicketsBuzzfeedAccountLinkView>(), GeneratedModel<MyTicketsBuzzfeedAccountLinkView>,
    MyTicketsBuzzfeedAccountLinkViewModelBuilder {
    /**
     * Must be non-null by the time bind runs, because both bind paths dereference it with !!.
     */
    @JvmField
    var data_MyTicketsBuzzfeedContentAccountLink: MyTicketsBuzzfeedContentAccountLink? = null
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)
    @JvmField
    var listener_Listener: MyTicketsEpoxyTransformer.Listener? = null

    @Suppress("RedundantOverride")
    override fun id(id: CharSequence?): MyTicketsBuzzfeedAccountLinkViewModel_ {
        super.id(id)
        return this
    }

    // The first key and the other keys are all used for the id.
    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): MyTicketsBuzzfeedAccountLinkViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    @Suppress("RedundantOverride")
    override fun id(id: Long): MyTicketsBuzzfeedAccountLinkViewModel_ {
        super.id(id)
        return this
    }

    fun idFromString(id: String) {
        super.id(id)
    }

    /**
     * Only the listener is cleared, so the view's click and shown callbacks do nothing until the
     * next bind sets a listener again.
     */
    override fun unbind(view: MyTicketsBuzzfeedAccountLinkView) {
        view.listener = null
    }

    override fun buildView(parent: ViewGroup): View {
        val view = MyTicketsBuzzfeedAccountLinkView(parent.context)
        // Full parent width and content height are set here because getDefaultLayout offers no
        // layout resource to supply them.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    override fun bind(view: MyTicketsBuzzfeedAccountLinkView) {
        view.data = data_MyTicketsBuzzfeedContentAccountLink!!
        view.listener = listener_Listener
    }

    /**
     * Rebinds only the fields that differ from the previous model of this same class; any other
     * model type falls back to a full bind.
     */
    override fun bind(
        view: MyTicketsBuzzfeedAccountLinkView,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        if (previouslyBoundModel !is MyTicketsBuzzfeedAccountLinkViewModel_) {
            bind(view)
            return
        }
        val that: MyTicketsBuzzfeedAccountLinkViewModel_ = previouslyBoundModel
        if (data_MyTicketsBuzzfeedContentAccountLink != that.data_MyTicketsBuzzfeedContentAccountLink) {
            view.data = data_MyTicketsBuzzfeedContentAccountLink!!
        }
        // Compares only nullness: replacing one non-null listener with another keeps the view's
        // current listener, while a change from null to set, or set to null, updates it.
        if (listener_Listener == null != (that.listener_Listener == null)) {
            view.listener = listener_Listener
        }
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Returning totalSpanCount makes the item fill a whole row in a grid layout.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun getViewType(): Int = 0

    override fun handlePostBind(view: MyTicketsBuzzfeedAccountLinkView, position: Int) {
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: MyTicketsBuzzfeedAccountLinkView, position: Int) {
    }

    /**
     * The listener counts only by nullness, as in hashCode, so two models with equal data and
     * different non-null listeners are equal and do not cause a rebind.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyTicketsBuzzfeedAccountLinkViewModel_) return false
        if (!super.equals(other)) return false
        if (if (data_MyTicketsBuzzfeedContentAccountLink != null) data_MyTicketsBuzzfeedContentAccountLink != other.data_MyTicketsBuzzfeedContentAccountLink else other.data_MyTicketsBuzzfeedContentAccountLink != null) {
            return false
        }
        if (listener_Listener == null != (other.listener_Listener == null)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode() * 28629151
        // Combines the data hash with 1 or 0 for the listener's presence. For example, with base
        // hash s, data hash d and a listener set, the result is (s*28629151 + d)*31 + 1.
        result = (result + (if (data_MyTicketsBuzzfeedContentAccountLink != null) data_MyTicketsBuzzfeedContentAccountLink.hashCode() else 0)) * 31 + if (listener_Listener != null) 1 else 0
        return result
    }

    override fun toString(): String {
        // Lists both fields first, then appends the base model's own string.
        return ("MyTicketsBuzzfeedAccountLinkViewModel_{"
                + "data_MyTicketsBuzzfeedContentAccountLink=" + data_MyTicketsBuzzfeedContentAccountLink
                + ", listener_Listener=" + listener_Listener
                + "}"
                + super.toString())
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: MyTicketsBuzzfeedAccountLinkView
    ) {
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: MyTicketsBuzzfeedAccountLinkView) {
    }
}
