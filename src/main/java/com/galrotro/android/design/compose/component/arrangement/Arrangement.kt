package com.galrotro.android.design.compose.component.arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.layout.toDp

/**
 * Gap between children is the [spacing] token in dp (Spacing.Vertical.Grouped unless given).
 */
@Composable
public fun spacedBy(spacing: Spacing = Spacing.Vertical.Grouped): Arrangement.HorizontalOrVertical =
    Arrangement.spacedBy(spacing.toDp())
