/*
 * Delegate for the toolbar's listener, starting as null; after each assignment it sends the pill
 * controller the new listener along with the toolbar's current pills and animation state.
 */
package com.galrotro.android.event.ui.listing.toolbar

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class ListenerObserver(
    private val toolbar: EventUiToolbar,
) : ObservableProperty<ToolbarListener?>(null) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: ToolbarListener?,
        newValue: ToolbarListener?,
    ) {
        toolbar.pillEpoxyController.setData(
            items = toolbar.pillViewModels,
            animationState = toolbar.animationState,
            listener = newValue,
        )
    }
}
