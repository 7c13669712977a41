/*
 * Boolean delegate that shows or hides the toolbar's pill container after each assignment; the
 * initial value is not applied to the view until the first assignment.
 */
package com.galrotro.android.event.ui.listing.toolbar

import android.view.View
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PillContainerVisibilityObserver(
    value: Boolean,
    private val toolbar: EventUiToolbar,
) : ObservableProperty<Boolean>(value) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: Boolean,
        newValue: Boolean,
    ) {
        // Hidden pills keep their space in the layout
        toolbar.binding.pillContainer.visibility = if (newValue) View.VISIBLE else View.INVISIBLE
    }
}
