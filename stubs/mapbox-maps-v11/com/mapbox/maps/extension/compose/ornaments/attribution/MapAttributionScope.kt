// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose.ornaments.attribution

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The attribution slot. */
class MapAttributionScope internal constructor() {
    /** The attribution button; the stand-in draws no button. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun Attribution(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(4.dp),
        alignment: Alignment = Alignment.BottomEnd,
        iconColor: Color = Color.Unspecified,
    ) {
    }
}
