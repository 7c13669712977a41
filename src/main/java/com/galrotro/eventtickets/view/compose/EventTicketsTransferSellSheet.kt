/*
 * Lays out a padded column above the navigation bar with up to three action buttons; any button
 * the props leave null is skipped. SheetButton turns the enabled and loading flags into a
 * design-system control state and the button's enabled flag.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * The listing/transfer actions sheet: one full-width button per action the listing offers, in the
 * order list, edit, cancel. While a cancel is pending the cancel button shows its loading state
 * and the other buttons are disabled, so no second action starts meanwhile.
 */
@Composable
fun EventTicketsTransferSellSheet(props: EventTicketsTransferSellSheetProps, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .padding(
                horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
            ),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin),
    ) {
        props.list?.let { SheetButton(it, enabled = !props.isCancelPending) }
        props.edit?.let { SheetButton(it, enabled = !props.isCancelPending) }
        props.cancel?.let { SheetButton(it, enabled = true, isLoading = props.isCancelPending) }
    }
}

@Composable
private fun SheetButton(button: EventTicketsTransferSellSheetProps.Button, enabled: Boolean, isLoading: Boolean = false) {
    // Loading wins over enabled. With a cancel pending, cancel gets Loading and list and edit get
    // Disabled; with none pending, all three get Inactive.
    val state = when {
        isLoading -> DesignSystemControlConfiguration.State.Loading
        enabled -> DesignSystemControlConfiguration.State.Inactive
        else -> DesignSystemControlConfiguration.State.Disabled
    }
    // Passing false while loading keeps the cancel button from firing again during its own pending
    // request, even though it was called with enabled = true.
    DesignSystemTextButton(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled && !isLoading,
        style = button.style,
        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(state),
        text = button.text,
        onClick = button.onClick,
    )
}
