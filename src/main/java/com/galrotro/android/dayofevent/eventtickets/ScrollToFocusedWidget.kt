/*
 * When a response arrives whose widgets are outnumbered by the controller's current models,
 * registers a model-build listener. That listener scrolls the recycler view to the focused widget
 * and then marks the fragment as having scrolled. Nothing is registered without a focused widget
 * id.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.eventtickets.view.ScrollToPositionModelBuildFinishedListener
import com.galrotro.android.dayofevent.repository.shared.DayOfEventData

/** Scrolls to the focused widget once the models for a response have been built. */
internal class ScrollToFocusedWidget(private val fragment: EventTicketsFragment) :
    (DayOfEventData.Content<*>) -> Unit {
    override fun invoke(data: DayOfEventData.Content<*>) {
        val response = data.response as WidgetsResponse
        // Same test as HasExtraModelsPredicate: with 3 widgets and 5 current models it is true,
        // and with no widgets it is false whatever the model count.
        val hasExtraModels = (
            response.widgets.isNotEmpty() &&
                fragment.epoxyController.adapter.copyOfModels.size > response.widgets.size
            )
        if (hasExtraModels) {
            fragment.focusedWidgetId?.let { focusedWidgetId ->
                fragment.epoxyController.addModelBuildListener(
                    ScrollToPositionModelBuildFinishedListener(
                        recyclerView = fragment.binding.recyclerEventTickets,
                        epoxyController = fragment.epoxyController,
                        modelIdentifier = focusedWidgetId,
                        onScrolled = ScrolledToWidgetFlagSetter(fragment),
                    ),
                )
            }
        }
    }
}
