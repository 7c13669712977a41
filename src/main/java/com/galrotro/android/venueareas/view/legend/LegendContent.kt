package com.galrotro.android.venueareas.view.legend

import androidx.compose.runtime.Composable

import com.galrotro.android.venueareas.presentation.legend.Props

/** Variant 0 shows all swatches of the given props; any other variant shows the entry's area marker. */
class LegendContent(
    private val variant: Byte,
    private val content: Any?,
) {
    @Composable
    operator fun invoke() {
        when (variant.toInt()) {
            // The casts throw if content doesn't match the variant: 0 needs Props, others need
            // Props.Entry.
            0 -> VenueAreaLegendComposables.AllSwatches((content as Props).allSwatchColors)
            else -> VenueAreaLegendComposables.AreaMarker(content as Props.Entry)
        }
    }
}
