/*
 * Delegate for the toolbar's animation state, starting as null, that hands each newly assigned
 * state to the pill controller.
 */
package com.galrotro.android.event.ui.listing.toolbar

import com.galrotro.android.event.ui.listing.toolbar.categories.EventUiToolbarPillEpoxyController
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class AnimationStateObserver(
    private val toolbar: EventUiToolbar,
) : ObservableProperty<EventUiToolbarPillEpoxyController.AnimationState?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: EventUiToolbarPillEpoxyController.AnimationState?,
        newValue: EventUiToolbarPillEpoxyController.AnimationState?,
    ) {
        // The pill models and listener are read from the toolbar, so setData gets all three
        // inputs, not just the one that changed.
        toolbar.pillEpoxyController.setData(
            items = toolbar.pillViewModels,
            animationState = newValue,
            listener = toolbar.listener,
        )
    }
}
