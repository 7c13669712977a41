/*
 * Replays one PreferenceRow call whenever Compose invalidates that row's scope. It hands back the
 * optional click handler, label, optional value, value colour, loading flag and chevron flag in
 * their original order, along with the `default` mask.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes PreferenceRow when its recompose scope is invalidated.
 */
internal class PreferenceRowContent(
    val composables: BulkTicketSalePreferencesComposables,
    val onClick: (() -> Unit)?,
    val label: String,
    val value: String?,
    val valueColor: DesignSystemTypography.Color,
    val isLoading: Boolean,
    val hideChevron: Boolean,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Unlike PayoutByCurrencyType, PreferenceRow is called directly on the instance. The runtime's
     * changedFlags is unused; the row receives the stored `changed` with its low bit set.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        composables.PreferenceRow(
            onClick,
            label,
            value,
            valueColor,
            isLoading,
            hideChevron,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
