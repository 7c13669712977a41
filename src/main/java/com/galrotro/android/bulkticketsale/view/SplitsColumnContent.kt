/*
 * Renders a scrollable column of preference buttons, one per available split option. Each button
 * is labelled from the option's label, annotation text and description. A tap reports the option
 * to the props. It then either pops to the root and runs doneAction, or, without doneAction, calls
 * popUpToRootOrClose with closeAction.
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

internal class SplitsColumnContent(
    private val props: BulkPreferencesProps.Loaded,
    private val doneAction: (() -> Unit)?,
    private val navController: NavHostController?,
    private val closeAction: () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val modifier = Modifier
            .verticalScroll(rememberScrollState())
            .paddingLayoutMargins()

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Absolute.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null availableSplitOptions is skipped by the safe call, leaving the column empty
            // just like an empty list. Each button's subtitle prefers shortDescription and falls
            // back to description when it is null.
            props.availableSplitOptions?.forEach { option ->
                BulkTicketSalePreferencesComposables.PreferenceButton(
                    onClick = {
                        // Notify
                        props.onUserSelectedSplits(option)

                        // Navigate
                        val doneActionNonNull = doneAction
                        if (doneActionNonNull != null) {
                            // With a null navController, doneAction still runs but nothing is
                            // popped.
                            navController?.popUpToRoot()
                            doneActionNonNull.invoke()
                        } else if (navController != null) {
                            navController.popUpToRootOrClose(onClose = closeAction)
                        }
                    },
                    title = option.label.orEmpty(),
                    annotation = option.annotationText,
                    subtitle = option.shortDescription ?: option.description,
                )
            }
        }
    }
}
