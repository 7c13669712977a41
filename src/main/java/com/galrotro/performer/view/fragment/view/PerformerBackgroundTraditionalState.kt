/*
 * Models three mutually exclusive background variants: an image URL, a logo URL over a solid
 * color, or a placeholder.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.ui.graphics.Color

internal sealed class PerformerBackgroundTraditionalState {

    data class PerformerImage(
        val imageUrl: String,
    ) : PerformerBackgroundTraditionalState()

    data class PerformerLogo(
        val backgroundColor: Color,
        val logoUrl: String,
    ) : PerformerBackgroundTraditionalState()

    /**
     * Carries no data, so a single shared instance represents this case.
     */
    data object Placeholder : PerformerBackgroundTraditionalState()
}
