/*
 * Models load states: Success always holds a painter, Loading and Error may not, Empty holds none.
 */
package com.galrotro.android.image.compose

import androidx.compose.ui.graphics.painter.Painter

sealed class State {
    data class Loading(val painter: Painter?) : State()
    data class Success(val painter: Painter) : State()
    data class Error(val painter: Painter?) : State()
    object Empty : State()
}
