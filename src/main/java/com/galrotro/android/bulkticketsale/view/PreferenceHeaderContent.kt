/*
 * Captures the arguments of one PreferenceHeader call so the runtime can rerun it on the same
 * composables instance when its scope is invalidated. The nullable controller and back callback
 * are handed back exactly as captured, null included.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes PreferenceHeader when its recompose scope is invalidated.
 */
internal class PreferenceHeaderContent(
    val composables: BulkTicketSalePreferencesComposables,
    val title: String,
    val navController: NavHostController?,
    val onUserNavigatedBack: (() -> Unit)?,
    val changed: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * The incoming changedFlags is ignored; the rerun reuses the stored `changed` with bit 0
     * forced on.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        composables.PreferenceHeader(
            title,
            navController,
            onUserNavigatedBack,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
