/*
 * Captures every argument of Splits, plus its changed and default flag masks, in an object that a
 * composer can call as a (Composer, Int) function to run Splits again.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps

// Restarts Splits with the captured arguments when its recompose scope is invalidated.
internal class SplitsComposableLambda(
    val composables: BulkTicketSalePreferencesComposables,
    val modifier: Modifier,
    val props: BulkPreferencesProps.Loaded,
    val navController: NavHostController,
    val closeAction: () -> Unit,
    val doneAction: () -> Unit,
    val changed: Int,
    val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The Int the composer passes in is not used; the flags come from the captured changed value
     * instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Sets bit 1 of the captured changed mask and passes it through updateChangedFlags, while
        // default goes through unchanged.
        composables.Splits(
            modifier,
            props,
            navController,
            closeAction,
            doneAction,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
