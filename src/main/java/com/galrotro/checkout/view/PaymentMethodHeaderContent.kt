/*
 * Draws the tappable header row of the payment methods line item: the header content takes the
 * spare width, and a chevron sits at the end when the item is expandable. The row's minimum height
 * comes from shared state, which is raised to at least 48 dp before layout. Taps go to the
 * supplied click handler. The chevron's angle is read from a State, so the caller can animate it
 * between collapsed and expanded.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps

// Smallest height of the header row, the minimum touch target height
private val minHeight: Dp = 48.dp

@Composable
internal fun BoxWithConstraintsScope.PaymentMethodHeaderContent(
    onHeaderClick: () -> Unit,
    headerRowHeight: MutableState<Dp>,
    props: PaymentMethodsLineItemProps.Initialized,
    isExpandable: Boolean,
    chevronRotation: State<Float>,
) {
    // This writes state during composition only while the stored height is below the floor, so
    // once it has been raised the check stops writing. For example, 40 dp becomes 48 dp, while 56
    // dp is left as it is.
    if (headerRowHeight.value < minHeight) {
        headerRowHeight.value = minHeight
    }

    Row(
        modifier = Modifier
            .background(DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
            .heightIn(min = headerRowHeight.value)
            .clickable(onClick = { onHeaderClick() })
            .fillMaxWidth()
            .padding(checkoutLineItemPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // weight(1f) gives the header all the row width the chevron column does not use. The test
        // tag lets UI tests find it.
        PaymentMethodHeaderComposables.PaymentMethodLineItemHeader(
            modifier = Modifier
                .weight(1f)
                .testTag(tag = "payment_methods_line_item"),
            props.header,
        )

        if (isExpandable) {
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // rotate takes chevronRotation in degrees, so a value of 180 turns the down arrow
                // to point up.
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(24.dp)
                        .rotate(chevronRotation.value),
                    tint = DesignSystemTheme.colors.iconSecondary
                )
            }
        }
    }
}
