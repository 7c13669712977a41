/*
 * A card that shows a headline above a vertical list of Epoxy models, all held inside one item of
 * an outer list. The view is built in code and inflates its own layout, then wires the inner
 * RecyclerView to its private controller. Its generated model first assigns `models`, `text` and
 * `viewTheme`, and then pushes them into the controller and the headline, so these properties only
 * store values until that step runs.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewGroupCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsCardRecyclerViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.layoutInflater

@ModelView
class EventTicketsCardRecyclerView(
    context: Context,
) : ConstraintLayout(context, null, 0) {
    /**
     * One controller per view instance; its adapter is attached in init, so later calls to
     * setModels refresh the inner list in place.
     */
    val epoxyController = NoDuplicateSimpleEpoxyController()
    val binding: SgeTicketsEventTicketsCardRecyclerViewBinding

    /**
     * Lateinit, so reading it before the model assigns it throws
     * UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var models: List<EpoxyModel<*>>

    init {
        layoutInflater().inflate(R.layout.sge_tickets_event_tickets_card_recycler_view, this)

        binding = SgeTicketsEventTicketsCardRecyclerViewBinding.bind(this)

        val recyclerView = binding.recyclerView
        // With nested scrolling off, the inner list does not take scroll gestures for itself and
        // scrolls together with the outer container.
        ViewCompat.setNestedScrollingEnabled(recyclerView, false)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = epoxyController.adapter
        // Marks the whole card as one unit for activity and fragment transitions, instead of
        // animating its children separately.
        ViewGroupCompat.setTransitionGroup(this, true)
    }

    @set:ModelProp
    var text: String? = null

    @set:ModelProp
    lateinit var viewTheme: ViewTheme
}
