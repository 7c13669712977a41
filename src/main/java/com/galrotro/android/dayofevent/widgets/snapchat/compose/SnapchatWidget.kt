/*
 * Renders a rounded, Snapchat-colored card that stacks a white ghost image, an optional centered
 * heading and a primary-styled button, and passes taps on that button to the caller's
 * onButtonClick. The whole card is skipped when there is no button text, while a null header only
 * drops the heading and the spacer above it. Spacing and corner radius come from dimension
 * resources, and colors and text styles come from DesignSystemTheme and DesignSystemTypography. A
 * preview function renders the card with sample strings and an empty click handler.
 */
package com.galrotro.android.dayofevent.widgets.snapchat.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.dayofevent.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun SnapchatWidget(
    stickerHeader: String?,
    stickerButtonText: String?,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    remember {
        mutableStateOf(ArrayList<Int>())
    }

    // Returning here emits nothing, so a null stickerButtonText hides the entire card, including
    // the ghost and any header; a header alone never shows the widget.
    if (stickerButtonText == null) return

    // Padding is applied before clip and background, so it acts as an outer margin around the
    // colored rounded area rather than as inner padding.
    Box(
        modifier = modifier
            .padding(
                horizontal = dimensionResource(id = R.dimen.unit_extra_extra_small),
                vertical = dimensionResource(id = R.dimen.unit_medium)
            )
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.radius_large)))
            .background(DesignSystemTheme.colors.palette.snapchat),
        contentAlignment = Alignment.TopStart
    ) {

        // Items stack top to bottom as spacer, ghost, optional header, spacer, button and spacer,
        // all centered horizontally within the card.
        Column(modifier = Modifier
            .align(Alignment.TopCenter), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.unit_extra_small)))
            Image(
                painterResource(com.galrotro.android.dayofevent.R.drawable.snapchat_white_ghost),
                stringResource(id = R.string.accessibility_spec_snapchat_ghost),
                modifier = Modifier
                    .size(dimensionResource(id = R.dimen.small))
            )
            stickerHeader?.let {
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.unit_small)))
                DesignSystemText(
                    text = it,
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.unit_small)
                        ),
                    style = DesignSystemTypography.Style.Heading4,
                    textAlign = TextAlign.Center,
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.unit_small)))

            /*************************************************************
             * Button
             ************************************************************/

            Surface(
                modifier = Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(color = DesignSystemTheme.colors.rippleHighlight),
                        onClick = { onButtonClick() },
                    ),
                color = DesignSystemTheme.colors.backgroundButtonPrimary
            ) {
                // The 16 by 12 dp padding sits inside the Surface, so it sets the size of the
                // button's colored, clickable area. Because clip comes before clickable on the
                // Surface, the ripple stays within the 6 dp rounded corners.
                DesignSystemText(
                    text = stickerButtonText,
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp
                        ),
                    style = DesignSystemTypography.Style.Text4Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                )
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.unit_extra_small)))
        }
    }
}


@Composable
@Preview(showBackground = true, backgroundColor = 0xFF000000)
fun DefaultSpotifyWidgetPreview() {
    SgPreview {
        // Both strings are non-null here, so the preview shows the full layout with the header.
        SnapchatWidget(
            stickerHeader = "Snap this moment with a custom stickers ",
            stickerButtonText = "Unlock Sticker",
            onButtonClick = {

            }
        )

    }
}
