/*
 * Renders a vertically scrollable column with one preference button per available seat selection.
 * Tapping a button reports the choice to the props and then navigates. When doneAction is set, it
 * pops to the root and runs doneAction. Otherwise it hands closeAction to popUpToRootOrClose.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkPreferencesProps
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins

internal class SeatsColumnContent(
    private val props: BulkPreferencesProps.Loaded,
    private val doneAction: (() -> Unit)?,
    private val navController: NavHostController,
    private val closeAction: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The scroll state is remembered across recompositions, so the scroll position survives
        // them. Padding comes after verticalScroll, so it scrolls along with the content.
        val modifier = Modifier
            .verticalScroll(rememberScrollState())
            .paddingLayoutMargins()

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Absolute.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty availableSeatSelections list leaves the column with no buttons.
            props.seatSelectionProps.availableSeatSelections.forEach { option ->
                BulkTicketSalePreferencesComposables.PreferenceButton(
                    onClick = {
                        // Notify
                        props.onUserSelectedSeats(option)

                        // Navigate
                        val doneActionNonNull = doneAction
                        if (doneActionNonNull != null) {
                            // Popping to the root happens before doneAction runs, so the back
                            // stack is already reset when it executes.
                            navController.popUpToRoot()
                            doneActionNonNull.invoke()
                        } else {
                            navController.popUpToRootOrClose(onClose = closeAction)
                        }
                    },
                    title = option.description,
                )
            }
        }
    }
}
