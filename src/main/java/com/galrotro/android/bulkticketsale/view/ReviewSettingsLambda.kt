/*
 * Supplies the splits row of the review settings as a composable lambda run inside an
 * AnimatedVisibility scope. It reads the tag text, loading state and pricing-edit state from the
 * summary props, and a tap sends the Splits payload through onCommand.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.presentation.props.AsyncProps

/**
 * Content of the animated splits row in the review settings: the splits preference item,
 * clickable only while nothing is loading and the pricing strategy is not being edited,
 * followed by a divider.
 */
internal fun reviewSettingsSplitsContent(
    props: BulkTicketSaleSummaryScreenProps,
    onCommand: (PayoutSettingCommandPayload) -> Unit,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val title: String = stringResource(id = R.string.sg_splits)
    val splitsText: String = props.splitsText ?: stringResource(id = R.string.bulk_splits_placeholder)
    val asyncProps: AsyncProps = props.asyncProps
    val isLoading: Boolean = asyncProps is AsyncProps.Loading
    val onSplitsClick: (() -> Unit)? = if (!isLoading && !props.isEditingPricingStrategy) {
        // remember keyed on onCommand reuses the same click lambda across recompositions until a
        // different onCommand arrives, so the item receives a stable onClick.
        remember(onCommand) { { onCommand(PayoutSettingCommandPayload.Splits) } }
    } else {
        // The handler is null while loading or while editing the pricing strategy; for example,
        // when the async props are not Loading but isEditingPricingStrategy is true, the item gets
        // no click action.
        null
    }
    BulkTicketSaleSummaryComposables.ReviewPreferenceItem(
        icon = null,
        isLoading = isLoading,
        onClick = onSplitsClick,
        title = title,
        tag = splitsText
    )
    DesignSystemDivider(modifier = Modifier.padding(horizontal = 20.dp))
}
