/*
 * Holds an EventTicketGroup and an optional click callback for one Epoxy row, builds a full-width
 * SelectTicketGroupCell in code and copies both values onto it when bound. Its view parameters are
 * typed Any? and cast to SelectTicketGroupCell, so passing any other view throws
 * ClassCastException. After bind, handlePostBind sets the button text from the group's ticket meta
 * list. equals and hashCode count the callback only by whether it is set.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import java.util.BitSet

/**
 * Epoxy model for [SelectTicketGroupCell].
 */
class SelectTicketGroupCellModel_ : EpoxyModel<SelectTicketGroupCell>(), 
    GeneratedModel<SelectTicketGroupCell>, SelectTicketGroupCellModelBuilder {
    /**
     * Stays null until set, and both bind paths assert it with !!, so a missing group throws
     * NullPointerException.
     */
    var ticketGroup_EventTicketGroup: EventTicketGroup? = null
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)
    var onClick_Function1: ((EventTicketGroup) -> Unit)? = null

    /**
     * A previous model of another class gets both values written. Otherwise the group is written
     * only if it differs, and the callback only when its null-ness differs.
     */
    public override fun bind(model: EpoxyModel<*>, view: Any?) {
        val castedView = view as SelectTicketGroupCell
        if (model !is SelectTicketGroupCellModel_) {
            castedView.ticketGroup = ticketGroup_EventTicketGroup!!
            castedView.onClick = onClick_Function1
        }
        else { 
            val that = model
            if (ticketGroup_EventTicketGroup != that.ticketGroup_EventTicketGroup) {
                castedView.ticketGroup = ticketGroup_EventTicketGroup!!
            }
            if ((onClick_Function1 == null) != (that.onClick_Function1 == null)) {
                castedView.onClick = onClick_Function1
            }
        }
    }

    public override fun id(id: Long): EpoxyModel<SelectTicketGroupCell> {
        super.id(id)
        return this
    }

    public override fun id(id: CharSequence): EpoxyModel<SelectTicketGroupCell> {
        super.id(id)
        return this
    }

    public override fun id(id: CharSequence, vararg otherIds: CharSequence): EpoxyModel<SelectTicketGroupCell> {
        super.id(id, *otherIds)
        return this
    }

    /**
     * Writes both values unconditionally, for a view with no earlier model to compare against.
     */
    public override fun bind(view: Any?) {
        val castedView = view as SelectTicketGroupCell
        castedView.ticketGroup = ticketGroup_EventTicketGroup!!
        castedView.onClick = onClick_Function1
    }

    public override fun buildView(parent: ViewGroup): View {
        val result = SelectTicketGroupCell(parent.context)
        result.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return result
    }

    public override fun handlePreBind(position: Int, view: Any?) {
    }

    /**
     * Depends on bind having already set ticketGroup on the view, since the text is taken from it.
     */
    public override fun handlePostBind(position: Int, view: Any?) {
        val castedView = view as SelectTicketGroupCell
        val button: TextView = castedView.binding.button
        val ticketMeta: List<TicketMeta> = castedView.ticketGroup.ticketMeta
        val resources: Resources = castedView.resources
        button.text = ticketMeta.displayValue(resources)
    }

    public override fun onVisibilityStateChanged(visibility: Int, view: Any?) {
    }

    public override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth:
            Float, visibleHeight: Int, visibleWidth: Int, view: Any?) {
    }

    /**
     * Removes the callback so a recycled view does not invoke the old model's listener.
     */
    override fun unbind(view: Any?) {
        (view as SelectTicketGroupCell).onClick = null
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is SelectTicketGroupCellModel_) {
            if (!super.equals(other)) {
                return false
            }
            if ((ticketGroup_EventTicketGroup != other.ticketGroup_EventTicketGroup)) {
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
        // With super.hashCode() = h, group hash g and no callback: 31 * (28629151 * h + g) + 0.
        var result = super.hashCode()
        // 28629151 == 31^5
        result = 28629151 * result + (if (ticketGroup_EventTicketGroup != null) ticketGroup_EventTicketGroup.hashCode() else 
                0)
        result = 31 * result + (if (onClick_Function1 != null) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SelectTicketGroupCellModel_{" +
                "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
                "}" + super.toString()
    }

    /**
     * Views are built in buildView, so no layout resource exists to return.
     */
    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    public override fun getViewType(): Int {
        return 0
    }

    fun id(key: String) {
        super.id(key)
    }

    /**
     * Returns the full span count, for example 4 of 4, so the row takes the whole width.
     */
    override fun getSpanSize(spanCount: Int): Int {
        return spanCount
    }
}
