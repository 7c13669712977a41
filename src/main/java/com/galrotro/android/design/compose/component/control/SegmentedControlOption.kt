/*
 * One segmented control option: composable content drawn with a supplied Modifier, plus an
 * optional accessibility description.
 */
package com.galrotro.android.design.compose.component.control

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

data class SegmentedControlOption(
    val content: @Composable (Modifier) -> Unit,
    val contentDescription: String?,
)
