package com.galrotro.android.design.compose.component.control.digit

/**
 * What a digit box shows: EMPTY draws the thin resting border, the interaction states their own
 * border colors, and ERROR the critical border.
 */
enum class DigitInputState {
    EMPTY,
    HOVERED,
    PRESSED,
    FOCUSED,
    ERROR,
}
