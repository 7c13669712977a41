/*
 * Drives the venue area legend as an Oolong loop. Init starts observing the selection and the
 * listing sections, update turns each message into a new model plus an effect, and view maps the
 * model into Props whose callback objects dispatch messages back. Selection changes all pass
 * through select, which ignores an unchanged id and otherwise stores the id and emits
 * selectionChanged. Toggling expansion flips isExpanded and emits a tracking effect, while
 * isListed decides which area clicks are accepted and which entries are marked listed.
 */
package com.galrotro.android.venueareas.presentation.legend

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Provider
import kotlinx.collections.immutable.toImmutableList
import oolong.Dispatch
import oolong.Effect
import oolong.effect.batch
import oolong.effect.map
import oolong.effect.none

internal class VenueAreaLegendPresentation(
    val effects: VenueAreaLegendEffects,
    val trackerEffects: VenueAreaLegendTrackerEffects,
) : OolongPresentation<Message, Model, Props> {

    /**
     * Both observation effects start together through batch; the incoming model is not read.
     */
    override val init: (Model) -> Effect<Message> = {
        batch(
            effects.observeSelection(),
            effects.observeListingSections(),
        )
    }

    override val update: (Message, Model) -> Pair<Model, Effect<Message>> = { message, model ->
        val isExpanded = model.isExpanded
        when (message) {
            is Message.AreaClicked -> {
                val id = message.areaId
                val selected = model.selectedAreaId
                when {
                    // Clicking the already selected area clears the selection back to all, so with
                    // area 7 selected a click on 7 calls select(model, null). A click on listed
                    // area 9 selects 9, and a click on an unlisted area leaves the model unchanged
                    // with no effect.
                    selected != null && id == selected -> select(model, null)
                    isListed(model, id) -> select(model, id)
                    else -> model to none()
                }
            }

            Message.AllClicked -> select(model, null)

            Message.ExpandToggled -> {
                // The tracker call is chosen from the state before the toggle, so tapping an
                // expanded legend tracks a collapse.
                val track = if (isExpanded) trackerEffects::trackCollapsed else trackerEffects::trackExpanded
                // The tracker's effect is cast to Message so it fits the Effect<Message> that
                // update returns.
                val effect = track(model.eventId, model.pageViewId).map { it as Message }

                model.copy(
                    isExpanded = !isExpanded,
                ) to effect
            }

            is Message.SelectionObserved -> {
                commit(model) {
                    it.copy(
                        selectedAreaId = message.areaId,
                    )
                }
            }

            is Message.ListingSectionsObserved -> {
                commit(model) {
                    it.copy(
                        listingSections = message.sections,
                    )
                }
            }
        }
    }

    internal fun select(model: Model, id: Long?): Pair<Model, Effect<Message>> {
        return when (id) {
            // An id equal to the current selection yields no copy and no effect, so AllClicked
            // while already on all does not emit selectionChanged.
            model.selectedAreaId -> model to none()

            else -> {
                model.copy(
                    selectedAreaId = id,
                ) to effects.selectionChanged(id)
            }
        }
    }

    companion object {
        // If we don't have listing sections yet, assume everything is listed
        internal fun isListed(model: Model, id: Long): Boolean {
            // Each section name is looked up in areaBySection, and names with no area are skipped.
            // An empty section list makes every id unlisted, unlike a null one.
            return model.listingSections == null || model.listingSections.any { sectionName ->
                val area = model.assignment.venueAreas.areaBySection[sectionName]
                area != null && area.id == id
            }
        }
    }

    /**
     * The senders built with class ids 0 and 1 dispatch AllClicked and ExpandToggled respectively.
     */
    override val view: (Model, Dispatch<Message>) -> Props = { model, dispatch ->
        // One entry per area in source order, premium areas included; the "all" swatches are the
        // colors of the first three non-premium areas.
        val areas = model.assignment.venueAreas.areas
        Props(
            areas.map { area ->
                Props.Entry(area.id, area.label, area.palette.listing, area.isPremium, isListed(model, area.id))
            }.toImmutableList(),
            areas.filter { area -> !area.isPremium }.take(3).map { area -> area.palette.listing }.toImmutableList(),
            model.selectedAreaId,
            model.isExpanded,
            VenueAreaLegendAreaClickSender(dispatch),
            VenueAreaLegendMessageSender(dispatch, 0),
            VenueAreaLegendMessageSender(dispatch, 1),
        )
    }

    /**
     * Each invoke builds a new presentation from instances obtained through the two effect
     * factories.
     */
    class MetroFactory(
        val effects: VenueAreaLegendEffects.MetroFactory,
        val trackerEffects: VenueAreaLegendTrackerEffects.MetroFactory,
    ) : Provider<VenueAreaLegendPresentation> {
        override fun invoke(): VenueAreaLegendPresentation {
            return VenueAreaLegendPresentation(effects(), trackerEffects())
        }
    }
}
