/*
 * Shows a modal bottom sheet that asks the user to link their GalroTro and MLB accounts, and lays
 * out the sheet's content. The caller's shouldShow flag drives the sheet: a keyed effect shows it
 * after a delay or hides it, and a dismissal-tracking state reports user dismissals through
 * onDismissed. The content is a column with a logo row, a heading, body text and a full-width
 * button whose click goes straight to the caller. A preview renders only the content, with sample
 * strings.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview

import kotlinx.coroutines.delay

@Composable
internal fun MLBAccountLinkingBottomSheet(
    bannerHeader: String,
    bannerText: String,
    buttonText: String,
    shouldShow: Boolean,
    onButtonClick: () -> Unit,
    onDismissed: () -> Unit,
) {
    // The sheet never hides itself when the button is clicked, so after onButtonClick the caller
    // must set shouldShow to false to close it.
    val state = rememberModalBottomSheetStateWithDismissalTracking (
        onDismissed = { onDismissed() }
    )
    // Keying on shouldShow restarts the effect whenever the flag changes and cancels the running
    // one. If the flag goes true and then false within 1500 ms, the pending delay is cancelled and
    // hide runs, so the sheet never appears. The effect also runs on first composition, so an
    // initial false calls hide.
    LaunchedEffect(key1 = shouldShow) {
        if (shouldShow) {
            // Wait a moment before showing the sheet.
            delay(1500)
            state.show()
        } else {
            state.hide()
        }
    }

    DesignSystemModalBottomSheetLayout (
        state = state,
        sheetContent = {
            MLBAccountLinkingBottomSheetContent(
                modifier = Modifier,
                bannerHeader = bannerHeader,
                bannerText = bannerText,
                buttonText = buttonText,
                onButtonClick = onButtonClick,
            )
        }
    )
}

@Composable
internal fun MLBAccountLinkingBottomSheetContent(
    modifier: Modifier = Modifier,
    bannerHeader: String,
    bannerText: String,
    buttonText: String,
    onButtonClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so background, full width and padding are
    // applied on top of whatever the caller passes in.
    Column (
        modifier = modifier
            .background(DesignSystemTheme.colors.backgroundPrimary)
            .fillMaxWidth()
            .padding(
                horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading and body text are centred line by line within their own width, while the
        // column itself aligns its children to the start.
        HeaderRow()

        DesignSystemText(
            text = bannerHeader,
            style = DesignSystemTypography.Style.Heading2,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard))

        DesignSystemText(text = bannerText,
            style = DesignSystemTypography.Style.Text2,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingLarge))

        DesignSystemTextButton(
            text = buttonText,
            onClick = onButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}


/**
 * Shows the GalroTro logo and the MLB logo at the large icon-button size, with a 24 dp chevron and
 * 4 dp gaps between them. The top padding is a fixed 20 dp, but the bottom padding comes from the
 * theme.
 */
@Composable
internal fun HeaderRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp,
                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingMedium
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks these images as decorative, so accessibility services
        // skip them and only the text describes the sheet.
        Image(
            painter = painterResource(id = R.drawable.a2a_galrotro),
            contentDescription = null,
            modifier = Modifier.size(DesignSystemTheme.dimensions.iconButtonSizeLarge)
        )
        Image(
            painter = painterResource(id = R.drawable.ic_rounded_chevron_right),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(24.dp)
        )

        Image(
            painter = painterResource(id = R.drawable.img_mlb_boxed_logo),
            contentDescription = null,
            modifier = Modifier.size(DesignSystemTheme.dimensions.iconButtonSizeLarge)
        )
    }
}

/**
 * The preview renders the content on its own, because the sheet would only become visible after
 * its state is shown. The button click does nothing here.
 */
@Composable
private fun PreviewMLBAccountLinkingBottomSheetContent() {
    SgPreview {
        MLBAccountLinkingBottomSheetContent(
            bannerHeader = "Access tickets in MLB and GalroTro.",
            bannerText = "Contining will link your GalroTro and MLB account, which could help you achieve a faster entry by automatically retrieving tickets.",
            buttonText = "Allow",
            onButtonClick = {},
        )
    }
}
