package com.galrotro.android.design.abi.theme

import androidx.compose.ui.graphics.Color

/**
 * The NFL's navy, for marks that stand for the NFL (the NFL Ticket Exchange). The same in every
 * theme.
 */
val DesignSystemColors.dvNFL: Color
    get() = Color(0xFF013369)
