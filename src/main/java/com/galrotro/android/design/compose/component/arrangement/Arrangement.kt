package com.galrotro.android.design.compose.component.arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable

import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.layout.toDp

/**
 * Gap between children is the Spacing.Vertical.Grouped token in dp.
 */
@Composable
public fun spacedBy(): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Spacing.Vertical.Grouped.toDp())
