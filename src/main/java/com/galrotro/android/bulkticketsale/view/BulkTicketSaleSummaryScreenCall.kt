/*
 * Bundles the summary screen's arguments into an object whose invoke() renders the screen with
 * them, so the call can be stored and passed around as a value.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps

/**
 * Re-invokes [BulkTicketSaleSummaryComposables.SummaryScreen] with the captured arguments.
 */
internal class BulkTicketSaleSummaryScreenCall(
    private val modifier: Modifier,
    private val props: BulkTicketSaleSummaryScreenProps,
    private val settingsProps: BulkSettingsProps,
    private val onBackClick: () -> Unit,
    private val onTitleClick: (Int) -> Unit,
    private val onInfoClick: () -> Unit,
    private val onPartiesClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are captured at construction; a changed props or callback takes effect only
        // through a new instance.
        BulkTicketSaleSummaryComposables.SummaryScreen(
            modifier,
            props,
            settingsProps,
            onBackClick,
            onTitleClick,
            onInfoClick,
            onPartiesClick,
        )
    }
}
