/*
 * Delegate for the toolbar's pill list that, after each assignment, copies the new list into the
 * toolbar's backing field and sends it to the pill controller with the current animation state and
 * listener.
 */
package com.galrotro.android.event.ui.listing.toolbar

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PillViewModelsObserver(
    value: List<EventUiToolbarPillViewModel>,
    private val toolbar: EventUiToolbar,
) : ObservableProperty<List<EventUiToolbarPillViewModel>>(value) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<EventUiToolbarPillViewModel>,
        newValue: List<EventUiToolbarPillViewModel>,
    ) {
        toolbar._pillViewModels = newValue
        toolbar.pillEpoxyController.setData(
            items = newValue,
            animationState = toolbar.animationState,
            listener = toolbar.listener,
        )
    }
}
