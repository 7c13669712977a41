/*
 * Describes one game row to Epoxy and moves its two props, the event view model and the listener,
 * onto a GameRowView. A full bind copies both props. A bind against an earlier model of the same
 * type copies only what changed, and handlePostBind then syncs the checkbox, the selected state,
 * the title and the date from the view's event. equals and hashCode compare the event by value and
 * the listener only by whether it is set, and unbind drops the listener.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame

import android.view.View
import android.view.ViewGroup

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

import java.util.BitSet

internal open class GameRowViewModel_ : EpoxyModel<GameRowView>(), GeneratedModel<GameRowView>,
    GameRowViewModelBuilder {

    @JvmField
    var eventViewModel_EventViewModel: BarcodeIngestionSelectGamesFragment.Companion.EventViewModel? = null

    /**
     * Bit 0 records that eventViewModel was called; the listener setter sets no bit.
     */
    @JvmField
    val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(2)

    @JvmField
    var listener_Listener: SelectGamesController.Listener? = null

    fun eventViewModel(eventViewModel: BarcodeIngestionSelectGamesFragment.Companion.EventViewModel): GameRowViewModel_ {
        assignedAttributes_epoxyGeneratedModel.set(0)
        // onMutation runs before the field changes, so Epoxy can reject a change to a model that
        // has already been added to a controller.
        onMutation()
        eventViewModel_EventViewModel = eventViewModel
        return this
    }

    fun listener(listener: SelectGamesController.Listener?): GameRowViewModel_ {
        onMutation()
        listener_Listener = listener
        return this
    }

    override fun bind(
        view: GameRowView,
        previouslyBoundModel: EpoxyModel<*>,
    ) {
        // Against a model of another type there is nothing to diff, so both props are set. The !!
        // throws if eventViewModel was never called.
        if (previouslyBoundModel !is GameRowViewModel_) {
            view.eventViewModel = eventViewModel_EventViewModel!!
            view.listener = listener_Listener
            return
        }
        val that = previouslyBoundModel
        // The event is reassigned only when it differs by equals, including when exactly one side
        // is null. For example, two equal EventViewModel values skip the setter.
        if (
            if (eventViewModel_EventViewModel != null) {
                eventViewModel_EventViewModel != that.eventViewModel_EventViewModel
            } else {
                that.eventViewModel_EventViewModel != null
            }
        ) {
            view.eventViewModel = eventViewModel_EventViewModel!!
        }
        // Callbacks are only compared by whether they are set
        if ((listener_Listener == null) != (that.listener_Listener == null)) {
            // For example, if both models hold different non-null listeners, this branch is
            // skipped and the view keeps the earlier listener.
            view.listener = listener_Listener
        }
    }

    override fun id(id: Long): GameRowViewModel_ {
        super.id(id)
        return this
    }

    /**
     * Keys the row by its event's id, so Epoxy matches rows to events across rebuilds; unlike the
     * id overloads, it returns nothing.
     */
    fun idFromEventId(id: Long) {
        super.id(id)
    }

    override fun id(key: CharSequence?): GameRowViewModel_ {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): GameRowViewModel_ {
        super.id(key, *otherKeys)
        return this
    }

    override fun bind(view: GameRowView) {
        view.eventViewModel = eventViewModel_EventViewModel!!
        view.listener = listener_Listener
    }

    override fun getDefaultLayout(): Int {
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun buildView(parent: ViewGroup): View {
        return GameRowView(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }

    override fun handlePostBind(
        view: GameRowView,
        position: Int,
    ) {
        // handlePostBind runs after bind, so view.eventViewModel already holds this row's event.
        val binding = view.binding
        // Detach the listener so syncing the checkbox doesn't report a click
        binding.select.setOnCheckedChangeListener(null)
        val isSelected = view.eventViewModel.isSelected
        val select = binding.select
        // The checkbox's checked state and the row's selected state both follow the event's
        // isSelected.
        select.isChecked = isSelected
        view.isSelected = view.eventViewModel.isSelected
        // The listener is reattached only after the sync, so later user toggles reach the listener
        // again.
        select.setOnCheckedChangeListener(view.onCheckedChangeListener)
        binding.eventName.text = view.eventViewModel.event.title
        // This needs eventDateFormatter to have been injected, which GameRowView does only outside
        // edit mode.
        binding.eventDate.text = view.eventDateFormatter.getEventDayDateTime(view.context, view.eventViewModel.event)
    }

    override fun handlePreBind(
        holder: EpoxyViewHolder,
        view: GameRowView,
        position: Int,
    ) {
    }

    override fun getSpanSize(
        totalSpanCount: Int,
        position: Int,
        itemCount: Int,
    ): Int {
        return totalSpanCount
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: GameRowView,
    ) {
    }

    override fun onVisibilityStateChanged(
        visibilityState: Int,
        view: GameRowView,
    ) {
    }

    override fun unbind(view: GameRowView) {
        // Clearing the listener stops a recycled view from reporting clicks to the listener of the
        // model it last showed.
        view.listener = null
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is GameRowViewModel_) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        val that = other
        // Two rows are equal when their events are equal and both or neither has a listener. A new
        // listener instance alone therefore does not make the row count as changed.
        if (
            if (eventViewModel_EventViewModel != null) {
                eventViewModel_EventViewModel != that.eventViewModel_EventViewModel
            } else {
                that.eventViewModel_EventViewModel != null
            }
        ) {
            return false
        }
        return (listener_Listener == null) == (that.listener_Listener == null)
    }

    override fun hashCode(): Int {
        // The hash mixes the event's hash with a 1 or 0 for the listener, the same things equals
        // compares.
        var result = super.hashCode() * 28629151
        result = (result + (if (eventViewModel_EventViewModel != null) eventViewModel_EventViewModel.hashCode() else 0)) * 31
        result += if (listener_Listener != null) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GameRowViewModel_{" +
            "eventViewModel_EventViewModel=" +
            eventViewModel_EventViewModel +
            ", listener_Listener=" +
            listener_Listener +
            "}" +
            super.toString()
    }
}
