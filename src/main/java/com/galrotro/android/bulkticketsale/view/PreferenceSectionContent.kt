/*
 * Reruns a PreferenceSection call on invalidation, keeping the modifier, title, controller and
 * optional back callback. It also keeps the section's body lambda, which has the same
 * Function2<Composer, Int, Unit> shape as this class, so the same body instance is handed back on
 * every rerun.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that re-invokes PreferenceSection when its recompose scope is invalidated.
 */
internal class PreferenceSectionContent(
    val composables: BulkTicketSalePreferencesComposables,
    val modifier: Modifier,
    val title: String,
    val navController: NavHostController,
    val onUserNavigatedBack: (() -> Unit)?,
    val content: Function2<Composer, Int, Unit>,
    val changed: Int,
    val default: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * changedFlags from the runtime is dropped in favour of the captured `changed` with bit 0
     * forced on, plus the captured `default` mask.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        composables.PreferenceSection(
            modifier,
            title,
            navController,
            onUserNavigatedBack,
            content,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
