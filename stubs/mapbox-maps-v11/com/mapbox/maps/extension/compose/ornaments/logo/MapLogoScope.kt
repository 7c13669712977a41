// Stand-in for Mapbox Maps SDK v11 Compose extension (com.mapbox.maps.extension.compose), which no registry here serves: only what the app calls.
package com.mapbox.maps.extension.compose.ornaments.logo

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The logo slot. */
class MapLogoScope internal constructor() {
    /** The map logo; the stand-in draws no logo. */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun Logo(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues = PaddingValues(4.dp),
        alignment: Alignment = Alignment.BottomStart,
    ) {
    }
}
