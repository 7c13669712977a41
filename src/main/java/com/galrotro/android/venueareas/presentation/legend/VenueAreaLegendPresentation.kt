package com.galrotro.android.venueareas.presentation.legend

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Provider
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

class VenueAreaLegendPresentation(
    val effects: VenueAreaLegendEffects,
    val trackerEffects: VenueAreaLegendTrackerEffects,
) : OolongPresentation<Message, Model, Props> {

    override val init: (Model) -> Effect<Message> = {
        batch(
            effects.observeSelection(),
            effects.observeListingSections(),
        )
    }

    override val update: (Message, Model) -> Pair<Model, Effect<Message>?> = { message, model ->
        val isExpanded = model.isExpanded
        when (message) {
            is Message.AreaClicked -> {
                val id = message.areaId
                val selected = model.selectedAreaId
                when {
                    // Clicking the area that is already selected clears the selection, returning
                    // to all.
                    selected != null && id == selected -> select(model, null)
                    // Clicks on areas with no listing section are dropped without any effect.
                    isListed(model, id) -> select(model, id)
                    else -> model to none()
                }
            }

            Message.AllClicked -> select(model, null)

            Message.ExpandToggled -> {
                // Chosen from the state before the toggle, so collapsing is tracked when the
                // legend is currently expanded.
                val track = if (isExpanded) trackerEffects::trackCollapsed else trackerEffects::trackExpanded
                val effect = track(model.eventId, model.pageViewId)

                model.copy(
                    isExpanded = !isExpanded,
                ) to effect
            }

            is Message.SelectionObserved -> {
                // Stored directly rather than through select, so no selectionChanged effect is
                // sent back.
                commit(model) {
                    copy(
                        selectedAreaId = message.areaId,
                    )
                }
            }

            is Message.ListingSectionsObserved -> {
                commit(model) {
                    copy(
                        listingSections = message.sections,
                    )
                }
            }
        }
    }

    internal fun select(model: Model, id: Long?): Pair<Model, Effect<Message>?> {
        return when (id) {
            // Re-selecting the current id does nothing, so selectionChanged fires only on a real
            // change.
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
            // An empty list, unlike null, makes every id unlisted.
            return model.listingSections == null || model.listingSections.any { sectionName ->
                val area = model.assignment.venueAreas.areaBySection[sectionName]
                area != null && area.id == id
            }
        }
    }

    override val view: (OolongDispatch<Message>, OolongContext<Model, Props>) -> Unit =
        ::VenueAreaLegendComposable

    class MetroFactory(
        val effects: VenueAreaLegendEffects.MetroFactory,
        val trackerEffects: VenueAreaLegendTrackerEffects.MetroFactory,
    ) : Provider<VenueAreaLegendPresentation> {
        override fun invoke(): VenueAreaLegendPresentation {
            return VenueAreaLegendPresentation(effects(), trackerEffects())
        }
    }
}
