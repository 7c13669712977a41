/*
 * Draws a top bar for an event tickets screen with two looks, chosen by isScrolled: a see-through
 * bar with blurred translucent buttons, or an opaque bar with a shadow and a centred title.
 * EventTicketsNavbar stacks a title layer and two edge-aligned rows inside one Box, padded below
 * the status bar. The help pill goes from HelpButton into NavbarButton, while the close button is
 * a design system nav button given the same styling by hand. Both buttons use the two private
 * helpers at the end, so their tint and ripple change together when isScrolled flips.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.hazeEffect

object EventTicketsNavbar {

    /**
     * Each callback also controls whether its button exists: passing null for onHelpClicked or
     * onCloseClicked leaves that side of the bar empty. The title is shown only when isScrolled is
     * true and title is non-null.
     */
    @Suppress("LongMethod")
    @Composable
    fun EventTicketsNavbar(
        modifier: Modifier,
        onHelpClicked: (() -> Unit)?,
        onCloseClicked: (() -> Unit)?,
        hazeState: HazeState,
        title: String?,
        isScrolled: Boolean,
    ) {
        // The default spring fades the bar's fill from fully clear at 0 to solid at 1. The shadow
        // below is switched on or off at once, so for a short time a shadow can show behind a fill
        // that is still partly clear.
        val backgroundAlpha by animateFloatAsState(if (isScrolled) 1f else 0f, label = "navbar_background_alpha")

        Box(
            modifier = modifier
                .fillMaxWidth()
                .then(
                    if (isScrolled) {
                        Modifier.shadow(elevation = 2.dp)
                    } else {
                        Modifier
                    },
                )
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary.copy(alpha = backgroundAlpha),
                    shape = RectangleShape,
                )
                .statusBarsPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // This title layer spans the full width behind both button rows. The 80dp side padding
            // keeps centred text from running under the buttons, and text too long for one line
            // ends with an ellipsis.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingLayoutMargins(),
                contentAlignment = Alignment.Center,
            ) {
                if (isScrolled && title != null) {
                    DesignSystemText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 80.dp),
                        text = title,
                        style = DesignSystemTypography.Style.Text1Strong,
                        textAlign = TextAlign.Center,
                        color = DesignSystemTypography.Color.Primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // The buttons sit at CenterStart and CenterEnd of the outer Box, so they centre in the
            // height that is left after statusBarsPadding, not in the whole bar.
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (onHelpClicked != null) {
                    HelpButton(
                        onClick = onHelpClicked,
                        hazeState = hazeState,
                        isScrolled = isScrolled,
                    )
                }
            }

            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (onCloseClicked != null) {
                    // The close button calls the same colour animation as NavbarButton, so both
                    // buttons fade between the dark tints in step.
                    val animatedBackgroundColor = animateNavbarButtonBackgroundColor(isScrolled)

                    DesignSystemNavButton(
                        icon = DesignSystemNavButtonIcon.Close,
                        onClick = onCloseClicked,
                        iconColor = if (isScrolled) {
                            DesignSystemTheme.colors.iconPrimary
                        } else {
                            DesignSystemTheme.colors.palette.white
                        },
                        rippleColor = navbarButtonRippleColor(isScrolled),
                        backgroundColor = animatedBackgroundColor.value,
                        modifier = Modifier.then(
                            if (!isScrolled) {
                                Modifier.hazeEffect(
                                    state = hazeState,
                                    style = HazeStyle.Unspecified.copy(backgroundColor = animatedBackgroundColor.value),
                                ) {
                                    blurRadius = 25.dp
                                }
                            } else {
                                Modifier
                            },
                        )
                    )
                }
            }
        }
    }

    /**
     * A pill of fixed 36dp height with a text label. Only the label colour depends on isScrolled;
     * the frame and blur come from NavbarButton.
     */
    @Composable
    fun HelpButton(
        onClick: () -> Unit,
        hazeState: HazeState,
        isScrolled: Boolean,
        modifier: Modifier = Modifier,
    ) {
        NavbarButton(
            onClick = onClick,
            hazeState = hazeState,
            isScrolled = isScrolled,
            modifier = modifier.height(36.dp),
            shape = DesignSystemTheme.shapes.buttonPill,
        ) {
            DesignSystemText(
                text = "Help!",
                style = DesignSystemTypography.Style.Button,
                color = if (isScrolled) {
                    DesignSystemTypography.Color.Primary
                } else {
                    DesignSystemTypography.Color.PrimaryAlt
                },
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 6.dp,
                ),
            )
        }
    }

    /**
     * A shared frame for the bar's text buttons. The modifiers run in order: clip, border, blur,
     * tint, then click handling. Clipping comes first, so the blur, the background and the bounded
     * ripple all stay inside the shape.
     */
    @Composable
    fun NavbarButton(
        onClick: () -> Unit,
        hazeState: HazeState,
        isScrolled: Boolean,
        shape: CornerBasedShape,
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        val animatedBackgroundColor = animateNavbarButtonBackgroundColor(isScrolled)

        Box(
            modifier = modifier
                .clip(shape)
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.palette.whiteAlpha08,
                    shape = shape,
                )
                .then(
                    if (!isScrolled) {
                        Modifier.hazeEffect(
                            state = hazeState,
                            style = HazeStyle.Unspecified.copy(backgroundColor = animatedBackgroundColor.value),
                        ) {
                            blurRadius = 25.dp
                        }
                    } else {
                        Modifier
                    },
                )
                .background(
                    color = animatedBackgroundColor.value,
                    shape = shape,
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        bounded = true,
                        color = navbarButtonRippleColor(isScrolled),
                    ),
                    onClick = remember(onClick) { { onClick() } },
                ),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }

    /**
     * Fades the button tint between blackAlpha32 over content and blackAlpha08 on the solid bar.
     * The tween sets only easing, so the duration is the Compose default of 300ms.
     */
    @Composable
    private fun animateNavbarButtonBackgroundColor(isScrolled: Boolean) = animateColorAsState(
        targetValue = if (isScrolled) {
            DesignSystemTheme.colors.palette.blackAlpha08
        } else {
            DesignSystemTheme.colors.palette.blackAlpha32
        },
        animationSpec = tween(
            easing = FastOutSlowInEasing,
        ),
        label = "navbar_button_background",
    )

    @Composable
    private fun navbarButtonRippleColor(isScrolled: Boolean) = if (isScrolled) {
        DesignSystemTheme.colors.iconPrimary
    } else {
        DesignSystemTheme.colors.iconPrimaryAlt
    }
}
