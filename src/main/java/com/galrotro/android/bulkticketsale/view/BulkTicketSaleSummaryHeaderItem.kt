/*
 * Renders the summary list's header row from the screen props, async data and settings, and
 * forwards the back, title and info callbacks unchanged. It reads the expanded flag and the
 * content slot from Compose state inside composition, so the header recomposes when either
 * changes; it never writes the expanded flag itself.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.presentation.props.AsyncProps

/**
 * Header item of the summary list; renders [BulkTicketSaleSummaryComposables.Header].
 */
internal class BulkTicketSaleSummaryHeaderItem(
    private val props: BulkTicketSaleSummaryScreenProps,
    private val asyncProps: AsyncProps<BulkTicketSaleSummaryScreenProps.AsyncData>,
    private val settingsProps: BulkSettingsProps,
    private val onBackClick: () -> Unit,
    private val onTitleClick: (Int) -> Unit,
    private val onInfoClick: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val contentState: State<@Composable () -> Unit>,
) {
    @Composable
    operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: LazyItemScope) {
        val state = contentState.value
        // The delegate reads expandedState.value at this point, so Header receives a plain Boolean
        // snapshot for this composition.
        val isExpanded by expandedState
        BulkTicketSaleSummaryComposables.Header(
            props,
            asyncProps,
            settingsProps,
            onBackClick,
            onTitleClick,
            onInfoClick,
            state,
            isExpanded,
        )
    }
}
