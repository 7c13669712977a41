/*
 * Holds two toolbar pixel measurements as Compose int state, both starting at zero, so writes
 * recompose whatever reads them.
 */
package com.galrotro.android.event.ui.listing.toolbar

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

class EventUiToolbarState {
    var filledStateStackedHeight: Int by mutableIntStateOf(0)
    var overlayBottomMinusBottomPaddingPx: Int by mutableIntStateOf(0)
}
