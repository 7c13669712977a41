/*
 * Carries what the legend UI renders: one Entry per area, swatch colors, the current selection and
 * expansion, and the callbacks that report clicks and toggles.
 */
package com.galrotro.android.venueareas.presentation.legend

import androidx.annotation.ColorInt
import kotlinx.collections.immutable.ImmutableList

public data class Props(
    val entries: ImmutableList<Entry>,
    val allSwatchColors: ImmutableList<Int>,
    val selectedAreaId: Long?,
    val isExpanded: Boolean,
    val onAreaClicked: (areaId: Long) -> Unit,
    val onAllClicked: () -> Unit,
    val onExpandToggled: () -> Unit,
) {
    public data class Entry(
        val id: Long,
        val label: String,
        @ColorInt val dotColor: Int,
        val isPremium: Boolean,
        val isEnabled: Boolean,
    )
}
