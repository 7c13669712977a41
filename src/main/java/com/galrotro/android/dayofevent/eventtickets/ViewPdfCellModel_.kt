/*
 * Builds and binds a full-width ViewPdfCell for an Epoxy list from one EventTicketGroup and an
 * optional click callback. Epoxy creates the view in code through buildView, copies the two fields
 * onto it in bind, sets the button label from the bound group in handlePostBind, and clears the
 * callback in unbind. Equality and hashing use the group and only whether a callback is present,
 * which decides when Epoxy treats the row as changed.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import java.util.BitSet

class ViewPdfCellModel_ : EpoxyModel<ViewPdfCell>(), GeneratedModel<ViewPdfCell>, ViewPdfCellModelBuilder {
    @JvmField
    val assignedAttributes_epoxyGeneratedModel = BitSet(2)
    @JvmField
    var ticketGroup_EventTicketGroup: EventTicketGroup? = null
    @JvmField
    var onClick_Function1: ((EventTicketGroup) -> Unit)? = null
    /**
     * Creates the view directly with match-parent width and wrap-content height, so no layout
     * resource is needed.
     */
    override fun buildView(parent: ViewGroup): View {
        return ViewPdfCell(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: ViewPdfCell) {
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: ViewPdfCell
    ) {
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: ViewPdfCell, position: Int) {
    }

    override fun handlePostBind(view: ViewPdfCell, position: Int) {
        // Runs after bind, so view.ticketGroup here is already the group this model just copied
        // onto the view.
        view.binding.button.text = view.ticketGroup.ticketMeta.displayValue(view.resources)
    }

    override fun getDefaultLayout(): Int {
        // Always throws, since buildView supplies the view instead of a layout resource.
        return throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun bind(view: ViewPdfCell) {
        view.ticketGroup = this.ticketGroup_EventTicketGroup!!
        view.onClick = this.onClick_Function1
    }

    /**
     * When the previous model is of another class, both fields are copied as in a full bind;
     * otherwise the group is reassigned only when it differs from the old one.
     */
    override fun bind(view: ViewPdfCell, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is ViewPdfCellModel_) {
            view.ticketGroup = this.ticketGroup_EventTicketGroup!!
            view.onClick = this.onClick_Function1
            return
        }
        val that = previouslyBoundModel as ViewPdfCellModel_
        if (this.ticketGroup_EventTicketGroup != that.ticketGroup_EventTicketGroup) {
            view.ticketGroup = this.ticketGroup_EventTicketGroup!!
        }
        if ((this.onClick_Function1 == null)
            != (that.onClick_Function1 == null)
        ) {
            view.onClick = this.onClick_Function1
        }
    }

    override fun unbind(view: ViewPdfCell) {
        // Drops the callback so a recycled view no longer holds this model's listener.
        view.onClick = null
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ViewPdfCellModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (this.ticketGroup_EventTicketGroup != other.ticketGroup_EventTicketGroup) {
            return false
        }
        // The callback counts by presence only, so two models with different non-null lambdas
        // compare equal.
        return if (this.onClick_Function1 == null != (other.onClick_Function1 == null)) {
            false
        } else true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Four unused slots, each contributing 0
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result
        result = 31 * result + (this.ticketGroup_EventTicketGroup?.hashCode() ?: 0)
        result = 31 * result + if (this.onClick_Function1 == null) 0 else 1
        return result
    }

    override fun toString(): String {
        return "ViewPdfCellModel_{" +
            "ticketGroup_EventTicketGroup=" + ticketGroup_EventTicketGroup +
            "}" + super.toString()
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Spans all columns, so in a grid the cell always fills the whole row.
        return totalSpanCount
    }

    /**
     * Sets the id from a plain string through the base class.
     */
    fun idString(id: String) {
        super.id(id)
    }

    override fun id(sequence: CharSequence?): EpoxyModel<ViewPdfCell> {
        super.id(sequence)
        return this
    }

    override fun id(sequence: CharSequence?, vararg sequences: CharSequence?): EpoxyModel<ViewPdfCell> {
        super.id(sequence, *sequences)
        return this
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun id(id: Long): EpoxyModel<ViewPdfCell> {
        super.id(id)
        return this
    }
}
