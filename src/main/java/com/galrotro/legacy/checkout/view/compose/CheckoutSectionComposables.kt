/*
 * Draws one checkout section: a header row with a fixed-size leading icon, a bold title and an
 * optional tappable help icon, followed by caller-supplied body content. The header and body sit
 * in a column with 4dp spacing and padding, inside a Box that takes the caller's modifier, so the
 * caller controls the section's size and placement. The help icon is drawn only when its flag is
 * set, and a tap runs the more-info action if one was given.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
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

object CheckoutSectionComposables {

    private val contentPadding = PaddingValues(horizontal = 48.dp)

    /**
     * The default for moreInfoAction is evaluated only when the argument is omitted, and it can
     * read showMoreInfoButton because that parameter is declared earlier. So passing
     * showMoreInfoButton = true without an action throws IllegalArgumentException at the call.
     * Passing an explicit null does not throw; the help icon then shows but does nothing when
     * tapped.
     */
    @Composable
    fun CheckoutSection(
        modifier: Modifier = Modifier,
        iconResId: Int,
        title: String,
        body: @Composable (ColumnScope.() -> Unit) = {},
        showMoreInfoButton: Boolean = false,
        // A more-info button needs an action to be passed explicitly
        moreInfoAction: (() -> Unit)? = if (showMoreInfoButton) throw IllegalArgumentException() else null,
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.padding(listingDetailLineItemPadding),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // The icon slot is always 24dp with 24dp end padding, whatever the drawable's
                    // own size, so titles line up across sections. A null contentDescription
                    // leaves the icon out of accessibility output.
                    Box(modifier = Modifier.padding(end = 24.dp).size(24.dp), contentAlignment = Alignment.Center) {
                        Icon(painter = painterResource(id = iconResId), contentDescription = null, tint = DesignSystemTheme.colors.iconPrimary)
                    }

                    // weight(1f) gives the title all the row width left after the icon slot and
                    // help icon, so a long title wraps instead of pushing the help icon out of the
                    // row.
                    DesignSystemText(
                        text = title,
                        style = DesignSystemTypography.Style.Text2Strong,
                        modifier = Modifier.weight(1f).padding(end = 8.dp),
                    )

                    if (showMoreInfoButton) {
                        // The test tag includes the title so tests can tell help icons apart when
                        // several sections are on screen. The unbounded 20dp ripple spreads
                        // slightly past the 24dp icon, and Role.Button tells accessibility
                        // services it can be tapped.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_outline_help_24),
                            contentDescription = stringResource(R.string.dishub_tooltip_icon_description),
                            tint = DesignSystemTheme.colors.iconSecondary,
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .size(24.dp)
                                .testTag("Learn More: $title")
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(bounded = false, radius = 20.dp),
                                    onClick = { moreInfoAction?.invoke() },
                                    role = Role.Button,
                                )
                        )
                    }
                }

                // body runs in the Column's scope, so anything it emits stacks below the header
                // row with the same 4dp spacing and start alignment.
                body()
            }
        }
    }
}
