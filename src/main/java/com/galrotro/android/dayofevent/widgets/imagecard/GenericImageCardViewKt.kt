/*
 * Binds a button to an optional card action. A null action hides the button. Otherwise the button
 * gets the action's text, a tint from its color, a fixed text color and a click that forwards the
 * action to the listener.
 */
@file:JvmName("GenericImageCardViewKt")

package com.galrotro.android.dayofevent.widgets.imagecard

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.domain.view.extensions.withTint
import com.galrotro.java.util.toColorIntOrNull

internal fun GalroTroButton.bindTo(action: GenericContent.Item.ItemAction?, listener: GenericImageCardView.Listener) {
    // Setting isVisible to false makes the button GONE.
    isVisible = action != null
    if (action != null) {
        val value = action.value
        text = value?.text
        // Tint the button with the action's color when it parses
        value?.meta?.color?.toColorIntOrNull()?.let {
            // If the color is missing or does not parse, the current background is kept untinted.
            background = background.withTint(it)
        }
        setTextColor(ContextCompat.getColor(context, 2131100455))
        // If the action has no value, a click does nothing.
        setOnClickListener { value?.let { listener.onClick(it) } }
    }
}
