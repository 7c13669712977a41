package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkPriceFloorProps
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton

/**
 * The action under the minimum price field when a floor is already set: it closes the sheet and
 * then clears the floor.
 */
@Composable
internal fun BulkPendingContent(
    onDismissSheet: () -> Unit,
    props: BulkPriceFloorProps,
) {
    DesignSystemTextButton(
        modifier = Modifier.fillMaxWidth(),
        size = DesignSystemButtonSize.Large,
        style = DesignSystemButtonStyle.Borderless,
        text = stringResource(R.string.bulk_remove_minimum_price),
        onClick = {
            onDismissSheet()
            props.onSetPriceFloor(null)
        },
    )
}
