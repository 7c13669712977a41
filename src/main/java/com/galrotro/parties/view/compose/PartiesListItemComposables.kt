/*
 * Renders two kinds of rows for a parties list: a stepper row that shows a count with decrease and
 * increase buttons and a remaining-of-maximum line, and a tappable navigation row with a title.
 * Neither composable keeps the count or any other value beyond remembered control configurations.
 * The caller passes state and callbacks in, and must recompose with a new count after onDecrease
 * or onIncrease for the display to change. Enabled flags flow from the arguments into
 * DesignSystemControlConfiguration, whose isEnabled then drives clickability and alpha.
 */
package com.galrotro.parties.view.compose

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The stepper never changes count itself; a tap only calls onDecrease or onIncrease, so the caller
 * does the clamping and supplies the new value. While isLoaded is false, both buttons are disabled
 * and a spinner replaces the number.
 */
@Composable
fun PartiesListItemControl(
    maxCount: Int,
    minCount: Int,
    count: Int,
    isLoaded: Boolean,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 20.dp,
        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
    ),
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
) {
    // The count can't go below one, nor below the minimum count.
    val decreaseCountConfig = DesignSystemControlConfiguration.rememberControlConfiguration(
        enabled = isLoaded && count > 1.coerceAtLeast(minCount),
    )
    // Worked bounds for decrease: with minCount 3 the floor is 1.coerceAtLeast(3) = 3, so count 3
    // disables it; with minCount 0 the floor stays 1. Increase stops at maxCount: with maxCount 10
    // and count 10 it is disabled.
    val increaseCountConfig = DesignSystemControlConfiguration.rememberControlConfiguration(
        enabled = isLoaded && count < maxCount,
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column whatever width the button row leaves, so a long title
        // wraps instead of pushing the buttons out of view.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_parties_overview_manage_tickets_button_title),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )

            // The body text shows maxCount - count remaining out of maxCount; with maxCount 8 and
            // count 3, the string resource gets 5 and 8. The content lambda's count shadows the
            // parameter, so during a transition the outgoing and incoming texts each render their
            // own value.
            AnimatedContent(
                targetState = count,
                transitionSpec = {
                    if (targetState > initialState) {
                        // On an increase, the new text enters from one full height below and the
                        // old text leaves upward.
                        slideInVertically { height -> height } + fadeIn() togetherWith
                            slideOutVertically { height -> -height } + fadeOut()
                    } else {
                        // On a decrease, the directions are reversed: new text drops in from above
                        // and old text exits downward.
                        slideInVertically { height -> -height } + fadeIn() togetherWith
                            slideOutVertically { height -> height } + fadeOut()
                    }
                },
                label = "Num reserved for host",
            ) { count ->
                DesignSystemText(
                    text = stringResource(
                        R.string.sg_parties_overview_manage_tickets_button_body,
                        (maxCount - count),
                        maxCount,
                    ),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }

        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The alpha values read isEnabled from the configurations rather than the raw
            // booleans, so the dimming always matches whether the image is clickable.
            val decreaseButtonAlpha = if (decreaseCountConfig.isEnabled) ContentAlpha.high else ContentAlpha.disabled

            val increaseButtonAlpha = if (increaseCountConfig.isEnabled) ContentAlpha.high else ContentAlpha.disabled

            // role is null, so no button role is announced. The content description doubles as the
            // click action label for accessibility services.
            Image(
                painter = painterResource(R.drawable.button_decrease),
                contentDescription = stringResource(R.string.sg_parties_overview_decrease_button_content_description),
                modifier = Modifier
                    .clip(CircleShape)
                    .background(DesignSystemTheme.colors.backgroundDisabled)
                    .alpha(decreaseButtonAlpha)
                    .clickable(
                        enabled = decreaseCountConfig.isEnabled,
                        onClickLabel = stringResource(R.string.sg_parties_overview_decrease_button_content_description),
                        role = null,
                        onClick = onDecrease,
                    ),
            )

            // A minimum width of 48dp keeps the two buttons from shifting when the number's width
            // changes, for example from 9 to 10.
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 48.dp)
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.Center,
            ) {
                if (isLoaded) {
                    // This uses the same direction rule as the body text, so the number and the
                    // remaining line move the same way on each change.
                    AnimatedContent(
                        targetState = count,
                        transitionSpec = {
                            if (targetState > initialState) {
                                slideInVertically { height -> height } + fadeIn() togetherWith
                                    slideOutVertically { height -> -height } + fadeOut()
                            } else {
                                slideInVertically { height -> -height } + fadeIn() togetherWith
                                    slideOutVertically { height -> height } + fadeOut()
                            }
                        },
                        label = "Num reserved for guests",
                    ) { count ->
                        DesignSystemText(
                            text = count.toString(),
                            style = DesignSystemTypography.Style.Text1Strong,
                            color = DesignSystemTypography.Color.Primary,
                        )
                    }
                } else {
                    // The spinner is shown only while not loaded; the buttons are already disabled
                    // by the isLoaded checks above.
                    DesignSystemCircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                    )
                }
            }

            // Mirrors the decrease button and calls onIncrease only while increaseCountConfig is
            // enabled.
            Image(
                painter = painterResource(R.drawable.button_increase),
                contentDescription = stringResource(R.string.sg_parties_overview_increase_button_content_description),
                modifier = Modifier
                    .clip(CircleShape)
                    .background(DesignSystemTheme.colors.backgroundDisabled)
                    .alpha(increaseButtonAlpha)
                    .clickable(
                        enabled = increaseCountConfig.isEnabled,
                        onClickLabel = stringResource(R.string.sg_parties_overview_increase_button_content_description),
                        role = null,
                        onClick = onIncrease,
                    ),
            )
        }
    }
}

/**
 * Navigation row whose full width is clickable; color lets the caller choose the title's text
 * color, and contentDescription is used only as the click label.
 */
@Composable
fun PartiesListItemNavigation(
    title: String,
    color: DesignSystemTypography.Color,
    contentDescription: String,
    enabled: Boolean,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = 20.dp,
        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
    ),
    onClick: () -> Unit,
) {
    val configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
        enabled = enabled,
    )

    // One configuration feeds both DesignSystemControl and the Row's clickable enabled flag, so
    // the two cannot disagree about whether the row is active.
    DesignSystemControl(
        configuration,
        indication = ripple(),
    ) {
        // padding comes after clickable, so the padded area is part of the touch target rather
        // than a dead margin.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = configuration.isEnabled,
                    onClickLabel = contentDescription,
                    onClick = onClick,
                )
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text1Strong,
                color = color,
            )
        }
    }
}
