/*
 * A composable content lambda that ignores both of its invocation arguments and calls EntryPoint
 * inside the scope of the captured composables object. It passes through the modifier, props,
 * navController, allowClose, closeAction and onUserNavigatedBack values it was built with.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps

internal class EntryPointContent(
    private val composables: BulkTicketSalePreferencesComposables,
    private val modifier: Modifier,
    private val props: BulkPreferencesProps,
    private val navController: NavHostController,
    private val allowClose: Boolean,
    private val closeAction: () -> Unit,
    private val onUserNavigatedBack: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        with(composables) {
            // The with block resolves EntryPoint against composables, so this call must stay
            // inside it.
            EntryPoint(
                modifier = modifier,
                props = props,
                navController = navController,
                allowClose = allowClose,
                closeAction = closeAction,
                onUserNavigatedBack = onUserNavigatedBack,
            )
        }
    }
}
