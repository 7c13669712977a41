/*
 * Draws one checkout line item: a header row with a leading icon, a title that fills the remaining
 * width and an optional tappable more-info icon, with caller-supplied body content below it.
 * CheckoutSection nests a Box, a Column and a Row, and runs the body lambda inside the Column so
 * it stacks under the header. contentPadding is a horizontal inset sized to the header's icon
 * slot.
 */
package com.galrotro.checkout.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.galrotro.android.checkout.checkoutLineItemPadding
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object CheckoutSectionComposables {

    /**
     * 48dp is the full width of the icon slot in the header row (24dp icon plus 24dp end padding),
     * so content inset by it starts where the title text starts.
     */
    val contentPadding = PaddingValues(
        horizontal = 48.dp,
    )

    /**
     * If showMoreInfoButton is true and no moreInfoAction is passed, the default expression throws
     * IllegalArgumentException when the composable is called; with the button hidden the action
     * defaults to null.
     */
    @Composable
    fun CheckoutSection(
        modifier: Modifier = Modifier,
        @DrawableRes iconResId: Int,
        title: String,
        body: @Composable (ColumnScope.() -> Unit) = {},
        showMoreInfoButton: Boolean = false,
        // An action must be supplied whenever the more info button is shown
        moreInfoAction: (() -> Unit)? = if (showMoreInfoButton) throw IllegalArgumentException() else null,
    ) {
        // Only this outer Box gets the caller's modifier; the inner layouts build their own
        // modifiers from Modifier.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // spacedBy(4.dp) puts 4dp between the header row and each child the body emits.
            Column(
                modifier = Modifier.padding(
                    checkoutLineItemPadding,
                ),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // padding comes before size, so the 24dp size applies inside the end padding
                    // and the slot takes 48dp in total; the icon is decorative, hence the null
                    // content description.
                    Box(
                        modifier = Modifier
                            .padding(end = 24.dp)
                            .size(size = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = iconResId),
                            contentDescription = null,
                            tint = DesignSystemTheme.colors.iconPrimary,
                        )
                    }

                    // weight(1f, fill = true) gives the title all the width left after the icon
                    // slot, which keeps the more-info icon at the end of the row.
                    DesignSystemText(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .padding(end = 8.dp),
                        text = title,
                        style = DesignSystemTypography.Style.Text2Strong,
                    )

                    if (showMoreInfoButton) {
                        // The test tag includes the title so tests can find one section's button
                        // when several are on screen; the remembered interaction source persists
                        // across recompositions, and the unbounded 20dp ripple reaches past the
                        // 24dp icon.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_more_info),
                            contentDescription = stringResource(R.string.checkout_line_item_more_info_action_a11y),
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(24.dp)
                                .testTag("Learn More: $title")
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        bounded = false,
                                        radius = 20.dp,
                                    ),
                                    role = Role.Button,
                                ) {
                                    // A null action leaves the tap without effect.
                                    moreInfoAction?.invoke()
                                },
                            tint = DesignSystemTheme.colors.iconSecondary,
                        )
                    }
                }

                body()
            }
        }
    }
}
