/*
 * Draws one checkout section: a header row with a leading icon, the title and an optional
 * more-info icon button, followed by caller-supplied body content. Everything sits in a padded
 * column, so the header and each body child are stacked with 4dp gaps between them.
 */
package com.galrotro.android.checkout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Default values are worked out at each call, so showMoreInfoButton = true with no moreInfoAction
 * throws IllegalArgumentException before anything is drawn. Passing null explicitly still shows
 * the icon, and tapping it then does nothing.
 */
@Composable
fun CheckoutSection(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    title: String,
    body: @Composable ColumnScope.() -> Unit = {},
    showMoreInfoButton: Boolean = false,
    // A shown more info button must be given an action
    moreInfoAction: (() -> Unit)? = if (showMoreInfoButton) throw IllegalArgumentException() else null,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column(modifier = Modifier.padding(checkoutLineItemPadding), verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // A fixed 24dp slot with a 24dp end gap keeps the title's start position the same
                // in every section, whatever icon is used.
                Box(modifier = Modifier.padding(end = 24.dp).size(24.dp), contentAlignment = Alignment.Center) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services skip it.
                    Icon(painter = painterResource(iconResId), contentDescription = null, tint = DesignSystemTheme.colors.iconPrimary)
                }
                // weight(1f) gives the title all width left after the icons, so a long title wraps
                // and the more-info icon stays at the row's end.
                DesignSystemText(modifier = Modifier.weight(1f).padding(end = 8.dp), text = title, style = DesignSystemTypography.Style.Text2Strong)
                if (showMoreInfoButton) {
                    // The test tag includes the title, so tests can tell apart the buttons of
                    // several sections. The unbounded 20dp ripple may draw beyond the 24dp icon
                    // without being clipped.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_feesinfo_24),
                        contentDescription = stringResource(R.string.more_info_content_description),
                        tint = DesignSystemTheme.colors.iconSecondary,
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .size(24.dp)
                            .testTag("Learn More: $title")
                            .clickable(
                                enabled = true,
                                onClick = { moreInfoAction?.invoke() },
                                role = Role.Button,
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 20.dp),
                            ),
                    )
                }
            }
            // The body runs in the column's scope, below the header row and indented by the same
            // padding.
            body()
        }
    }
}
