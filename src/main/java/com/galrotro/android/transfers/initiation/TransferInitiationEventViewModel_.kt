/*
 * Binds an Event to a TransferInitiationEventView that is built in code inside an Epoxy list. The
 * controller sets the event through event(), which marks the attribute as assigned. bind then
 * copies the event onto the view, and handlePostBind fills the title and date text from the view's
 * event. Equality and hashing cover the event, so Epoxy's diffing rebinds only when the event
 * changes.
 */
package com.galrotro.android.transfers.initiation

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.domain.common.model.event.Event
import java.util.BitSet

/**
 * Epoxy model for [TransferInitiationEventView]
 */
internal open class TransferInitiationEventViewModel_ : EpoxyModel<TransferInitiationEventView>(), GeneratedModel<TransferInitiationEventView>, TransferInitiationEventViewModelBuilder {
    /**
     * Tracks which attributes were set; bit 0 belongs to the event and is set by event().
     */
    @JvmField
    public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

    @JvmField
    public var event_Event: Event? = null

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun buildView(parent: ViewGroup): View {
        val view = TransferInitiationEventView(parent.context)
        // Fills the parent's width and wraps the height of its content.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return view
    }

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS", "DEPRECATION", "UNCHECKED_CAST")
    final override fun handlePreBind(viewHolder: EpoxyViewHolder, view: TransferInitiationEventView, position: Int) {
    }

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    final override fun handlePostBind(view: TransferInitiationEventView, position: Int) {
        // Fills the title and date once the event has been bound
        val binding = view.binding
        binding.titleTextView.text = view.event!!.title
        val eventDayDateTime = view.eventDateFormatter.getEventDayDateTime(view.context, view.event!!)
        binding.dateTextView.text = eventDayDateTime
    }

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun getViewType(): Int = 0

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    override fun shouldSaveViewState(): Boolean = true

    /**
     * These overrides only narrow the return type, so calls like id(...).event(...) chain on this
     * class.
     */
    public override fun id(vararg ids: kotlin.Number?): TransferInitiationEventViewModel_ {
        super.id(*ids)
        return this
    }

    public override fun id(id: kotlin.Long): TransferInitiationEventViewModel_ {
        super.id(id)
        return this
    }

    public override fun id(id: kotlin.CharSequence?): TransferInitiationEventViewModel_ {
        super.id(id)
        return this
    }

    public override fun id(key: kotlin.CharSequence?, vararg otherKeys: kotlin.CharSequence?): TransferInitiationEventViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    public fun event(event: Event?): TransferInitiationEventViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        // Gives Epoxy a chance to reject changes to a model already added to a controller, before
        // the field is written.
        onMutation()
        this.event_Event = event
        return this
    }

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun bind(view: TransferInitiationEventView) {
        view.event = event_Event
    }

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun bind(view: TransferInitiationEventView, previouslyBoundModel: EpoxyModel<*>) {
        // A previous model of another type offers nothing to compare, so the event is always set.
        if (previouslyBoundModel !is TransferInitiationEventViewModel_) {
            view.event = event_Event
            return
        }
        val that = previouslyBoundModel
        // Skips the view setter when the event equals the one already shown.
        if (event_Event != that.event_Event) {
            view.event = event_Event
        }
    }

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun unbind(view: TransferInitiationEventView) {
    }

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun onVisibilityStateChanged(visibilityState: kotlin.Int, view: TransferInitiationEventView) {
    }

    @Suppress("NON_FINAL_MEMBER_IN_FINAL_CLASS")
    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TransferInitiationEventView
    ) {
    }

    public override fun equals(other: kotlin.Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TransferInitiationEventViewModel_) {
            return false
        }
        // The superclass compares Epoxy's own fields such as the id, and only then is the event
        // compared.
        if (!super.equals(other)) {
            return false
        }

        if (event_Event != other.event_Event) {
            return false
        }

        return true
    }

    public override fun hashCode(): kotlin.Int {
        var result = super.hashCode()
        // Four empty slots precede the event attribute
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        // With every empty slot zero, the result equals the superclass hash times 31^5
        // (28,629,151) plus the event's hash, with Int overflow wrapping.
        result = 31 * result + (event_Event?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): kotlin.String {
        // Lists the event before Epoxy's base description.
        return "TransferInitiationEventViewModel_{" +
            "event_Event=" + event_Event +
            "}" +
            super.toString()
    }
}
