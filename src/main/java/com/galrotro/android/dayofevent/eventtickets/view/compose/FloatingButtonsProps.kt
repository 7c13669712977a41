/*
 * Converts a domain action button into display props for one floating button, turning its URL
 * string into a Uri and its colour strings into Compose colours; the wrapper holds the converted
 * buttons as an immutable list.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import android.graphics.Color.parseColor
import androidx.compose.ui.graphics.Color
import androidx.core.net.toUri
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.ActionButtons.ActionButton
import kotlinx.collections.immutable.ImmutableList

data class FloatingButtonsProps(
    val buttons: ImmutableList<FloatingButtonProps>
) {
    companion object {
        fun mapToFloatingButtonProps(
            actionButton: ActionButton,
            onFloatingFabButtonClicked: () -> Unit
        ): FloatingButtonProps = FloatingButtonProps(
            title = actionButton.value.title,
            url = actionButton.value.url.toUri(),
            textColor = actionButton.value.textColor.let { Color(parseColor(it)) },
            backgroundColor = Color(parseColor(actionButton.value.backgroundColor)),
            onClick = onFloatingFabButtonClicked
        )
    }
}
