/*
 * Holds the three required values of an event information row and pushes them into an
 * EventInformationView when it is bound. The fluent setters store each value and mark its bit.
 * bind copies all three values into the view, or only those that differ from the previously bound
 * model. handlePostBind then calls afterPropsSet, so the view renders from the complete set. The
 * view is built in code at full width and wrapped height, and equals and hashCode cover the three
 * values, so models with the same content compare equal.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyViewHolder
import java.util.BitSet

open class EventInformationViewModel_ : com.airbnb.epoxy.EpoxyModel<com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView>(), com.airbnb.epoxy.GeneratedModel<com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView>, com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationViewModelBuilder {

    /**
     * Represents the property "event_Event" and is required.
     */
    var event_Event: com.galrotro.domain.common.model.event.Event? = null

    /**
     * Represents the property "section_String" and is required.
     */
    var section_String: String? = null

    /**
     * Represents the property "row_String" and is required.
     */
    var row_String: String? = null
    /**
     * One bit per property, set when its setter runs: bit 0 for event, 1 for section and 2 for
     * row.
     */
    val assignedAttributes_epoxyGeneratedModel = BitSet(3)

    override fun bind(holder: com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView) {
        // Each !! throws a NullPointerException if the matching setter was never called, so all
        // three values must be set before binding.
        holder.event = this.event_Event!!
        holder.row = this.row_String!!
        holder.section = this.section_String!!
    }

    override fun bind(holder: com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView, previouslyBoundModel: com.airbnb.epoxy.EpoxyModel<*>) {
        // A model of another type says nothing about what the view already holds, so every
        // property is written.
        if (previouslyBoundModel !is EventInformationViewModel_) {
            holder.event = this.event_Event!!
            holder.row = this.row_String!!
            holder.section = this.section_String!!
            return
        }
        // Only changed values are written. For example, a model with a new row but the same event
        // and section sets just holder.row, and afterPropsSet still runs afterwards through
        // handlePostBind.
        if (this.event_Event != previouslyBoundModel.event_Event) {
            holder.event = this.event_Event!!
        }
        if (this.row_String != previouslyBoundModel.row_String) {
            holder.row = this.row_String!!
        }
        if (this.section_String != previouslyBoundModel.section_String) {
            holder.section = this.section_String!!
        }
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView, position: Int) {
    }

    override fun handlePostBind(view: com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView, position: Int) {
        // Runs after bind, so afterPropsSet sees all three values already set on the view.
        view.afterPropsSet()
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Takes every column, so in a grid this row fills the whole width.
        return totalSpanCount
    }

    override fun getDefaultLayout(): Int {
        // No layout resource exists for this model; its view comes only from buildView.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    /**
     * Each id overload calls the base id and returns this instance as this class, so further
     * setters can be chained after it.
     */
    override fun id(id: Long): com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationViewModel_ {
        super.id(id)
        return this
    }

    override fun id(key: CharSequence?): com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    fun event(event: com.galrotro.domain.common.model.event.Event): com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationViewModel_ {
        // The bit is marked and onMutation is called before the new value is stored.
        assignedAttributes_epoxyGeneratedModel.set(0)
        onMutation()
        this.event_Event = event
        return this
    }

    fun section(section: String): com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(1)
        onMutation()
        this.section_String = section
        return this
    }

    fun row(row: String): com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(2)
        onMutation()
        this.row_String = row
        return this
    }

    /**
     * Assigns the fixed id of the event information row.
     */
    fun idEventInfo() {
        // Gives every model built this way the same string id, event_info; unlike the other id
        // methods it returns nothing, so it cannot be chained.
        super.id("event_info")
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView) {
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView) {
    }

    override fun buildView(parent: ViewGroup): View {
        val view = com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView(parent.context)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, matching the full-width, wrap-height size
        // the view declares.
        view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        return view
    }

    override fun unbind(view: com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode.EventInformationView) {
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun toString(): String {
        return "EventInformationViewModel_{" +
            "event_Event=" + event_Event +
            ", section_String=" + section_String +
            ", row_String=" + row_String +
            "}" + super.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventInformationViewModel_) return false
        // The base model's own state must match before the three values are compared.
        if (!super.equals(other)) return false

        if (event_Event != other.event_Event) {
            return false
        }
        if (section_String != other.section_String) {
            return false
        }
        if (row_String != other.row_String) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // 31^5: the base hash is shifted past four always-empty listener slots before the properties
        var result = super.hashCode() * 28629151 + (event_Event?.hashCode() ?: 0)
        // Each later value multiplies the running hash by 31 before adding its own hash, using 0
        // for null.
        result = 31 * result + (section_String?.hashCode() ?: 0)
        result = 31 * result + (row_String?.hashCode() ?: 0)
        return result
    }
}
