/*
 * Holds an EventTicket and an optional click callback for one Epoxy row, builds a full-width
 * SelectTicketCell in code and copies both values onto it when bound. The builder methods store
 * each value, and bind pushes them to the view. handlePostBind then sets the button text from the
 * ticket's meta list. equals and hashCode weigh the ticket by value but the callback only by
 * whether it is set.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.util.BitSet

/**
 * Epoxy model for [SelectTicketCell].
 */
internal class SelectTicketCellModel_ : EpoxyModel<SelectTicketCell>(), GeneratedModel<SelectTicketCell>, SelectTicketCellModelBuilder {
    /**
     * Stays null until ticket() is called, and every bind path asserts it with !!, so binding
     * without a ticket throws NullPointerException.
     */
    var ticket_EventTicket: EventTicket? = null
    /**
     * Bit 0 is set by ticket() and bit 1 by onClick().
     */
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)
    var onClick_Function1: ((EventTicket) -> Unit)? = null

    /**
     * If the earlier model is of another class, both values are written. Otherwise the ticket is
     * written only if it differs, and the callback only if exactly one side is null, so swapping
     * one non-null lambda for another keeps the view's current one.
     */
    public override fun bind(view: SelectTicketCell, model: EpoxyModel<*>) {
        val castedView = view
        if (model !is SelectTicketCellModel_) {
            castedView.ticket = ticket_EventTicket!!
            castedView.onClick = onClick_Function1
        }
        else { 
            val that = model
            if (ticket_EventTicket != that.ticket_EventTicket) {
                castedView.ticket = ticket_EventTicket!!
            }
            if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
                castedView.onClick = onClick_Function1
            }
        }
    }

    public override fun id(id: Long): SelectTicketCellModel_ {
        super.id(id)
        return this
    }

    public override fun id(id: CharSequence?): SelectTicketCellModel_ {
        super.id(id)
        return this
    }

    public override fun id(id: CharSequence?, vararg otherIds: CharSequence): SelectTicketCellModel_ {
        super.id(id, *otherIds)
        return this
    }

    public override fun ticket(ticket: EventTicket): SelectTicketCellModel_ {
        // Called before the field changes so the Epoxy base class can check that the model may
        // still be edited.
        onMutation()
        assignedAttributes_epoxyGeneratedModel.set(0)
        this.ticket_EventTicket = ticket
        return this
    }

    public override fun onClick(onClick: ((EventTicket) -> Unit)?): SelectTicketCellModel_ {
        onMutation()
        assignedAttributes_epoxyGeneratedModel.set(1)
        this.onClick_Function1 = onClick
        return this
    }

    public override fun bind(view: SelectTicketCell) {
        val castedView = view
        castedView.ticket = ticket_EventTicket!!
        castedView.onClick = onClick_Function1
    }

    public override fun buildView(parent: ViewGroup): SelectTicketCell {
        val result = SelectTicketCell(parent.context)
        result.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return result
    }

    public override fun handlePreBind(holder: EpoxyViewHolder, view: SelectTicketCell, position: Int) {
    }

    /**
     * Reads the ticket back from the view, so it relies on bind having run first.
     */
    public override fun handlePostBind(view: SelectTicketCell, position: Int) {
        val castedView = view
        val button: TextView = castedView.binding.button
        val meta: List<TicketMeta> = castedView.ticket.meta
        val resources: Resources = castedView.resources
        button.text = meta.displayValue(resources)
    }

    public override fun onVisibilityStateChanged(visibility: Int, view: SelectTicketCell) {
    }

    public override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth:
            Float, visibleHeight: Int, visibleWidth: Int, view: SelectTicketCell) {
    }

    /**
     * Clearing the callback means a recycled view's button does nothing until the next bind sets
     * one.
     */
    override fun unbind(view: SelectTicketCell) {
        view.onClick = null
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SelectTicketCellModel_) {
            if (!super.equals(other)) {
                return false
            }
            if ((ticket_EventTicket != other.ticket_EventTicket)) {
                return false
            }
            if ((if (onClick_Function1 == null) 0 else 1) != (if (other.onClick_Function1 == null) 0 else 1)) {
                return false
            }
            return true
        }
        return false
    }

    public override fun hashCode(): Int {
        // Example: with super.hashCode() = h, ticket hash t and a callback set, the result is 31 *
        // (28629151 * h + t) + 1; with no callback the final term is 0.
        var result = super.hashCode()
        // 28629151 == 31^5
        result = 28629151 * result + (if (ticket_EventTicket != null) ticket_EventTicket.hashCode() else
                0)
        result = 31 * result + (if (onClick_Function1 != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SelectTicketCellModel_{" +
                "ticket_EventTicket=" + ticket_EventTicket +
                "}" + super.toString()
    }

    override fun getDefaultLayout(): Int {
        // Views come only from buildView, so there is no layout resource to return.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    public override fun getViewType(): Int {
        return 0
    }

    fun id(key: String): SelectTicketCellModel_ {
        super.id(key)
        return this
    }

    /**
     * The cell always fills the row, so with a spanCount of 3 it spans 3.
     */
    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return spanCount
    }
}
