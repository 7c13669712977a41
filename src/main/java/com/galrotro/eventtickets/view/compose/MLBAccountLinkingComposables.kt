/*
 * Renders an account-linking prompt as a modal bottom sheet whose visibility follows a nullable
 * props object: non-null props show it after a 1500 ms delay, and null props hide it. A remembered
 * copy of the props outlives a switch to null, so the button callback still works while the sheet
 * animates away. It is cleared only once the sheet is no longer visible. The sheet body is a
 * column with a three-image header row, centered heading and body text, and a full-width button.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import kotlinx.coroutines.delay

/**
 * Centers two large logos with a small padded link icon between them; all three have a null
 * content description, so accessibility services skip them as decoration.
 */
@Composable
fun HeaderRow() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp,
                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.mlb_logo_56),
            contentDescription = null,
            modifier = Modifier.size(DesignSystemTheme.dimensions.iconButtonSizeLarge)
        )
        Image(
            painter = painterResource(id = R.drawable.link_icon_24),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(24.dp)
        )
        Image(
            painter = painterResource(id = R.drawable.sg_logo_56),
            contentDescription = null,
            modifier = Modifier.size(DesignSystemTheme.dimensions.iconButtonSizeLarge)
        )
    }
}

/**
 * Passing null props hides the sheet. The default state reports user dismissal through
 * props.onDismiss, which does nothing when props is null.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MLBAccountLinkingBottomSheet(
    props: EventTicketsPresentation.Props.ModalProps.MlbAccountLinkingPromptModalProps?,
    bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetStateWithDismissalTracking(
        onDismissed = {
            props?.onDismiss?.invoke()
        }
    )
) {
    // Holds the props last worth showing, so the button's click target stays available after the
    // caller nulls props.
    val memoizedProps = remember { mutableStateOf(props) }

    // Re-runs whenever props or visibility changes. For example, if props turns null while the
    // sheet is still visible, the old props are kept; once isVisible becomes false, the stored
    // value is set to null. New non-null props always replace it at once.
    LaunchedEffect(props, bottomSheetState.isVisible) {
        if (props != null || !bottomSheetState.isVisible) {
            // Props should determine the visibility of the sheet,
            // but fall back to the current isVisible state of ModalBottomSheetState
            // in case the user dismisses the sheet via back press or swipe down.
            memoizedProps.value = props
        }
    }

    // Keyed on the boolean rather than on props, so swapping one non-null props for another does
    // not restart the delay or call show again; only null/non-null transitions do.
    LaunchedEffect(props != null) {
        if (props == null) {
            bottomSheetState.hide()
        } else {
            // If props becomes null during this wait, the effect is cancelled and restarted, so
            // show and onShown are skipped and hide runs instead.
            delay(1500)
            bottomSheetState.show()
            // Called only after the suspending show() returns, so it runs once per
            // null-to-non-null transition that survives the delay.
            props.onShown.invoke()
        }
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        DesignSystemModalBottomSheetLayout(
            bottomSheetState,
            {
                // The click reads memoizedProps when tapped rather than capturing props, so it
                // uses the latest stored callback and does nothing once that value has been
                // cleared.
                MLBAccountLinkingBottomSheetContent(
                    modifier = Modifier,
                    headingText = "Link your Mlb and Ticketo accounts",
                    bodyText = "Roll with a friend and get match rewards for signing up together",
                    buttonText = "Continue",
                    onClick = {
                        memoizedProps.value?.onButtonClick?.invoke()
                    }
                )
            }
        )

        if (bottomSheetState.isVisible) {
            // Box below the modal bottom sheet, as tall as the navigation bars,
            // drawn while the sheet is visible.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .windowInsetsBottomHeight(WindowInsets.navigationBars)
                    .background(
                        color = colorResource(id = R.color.sg_white_alpha_80),
                        shape = RectangleShape
                    )
            )
        }
    }
}

/**
 * Stateless layout: every string and the click handler come from the caller. The caller's modifier
 * comes first, so the background, full width and padding are layered onto it.
 */
@Composable
fun MLBAccountLinkingBottomSheetContent(
    modifier: Modifier,
    headingText: String,
    bodyText: String,
    buttonText: String,
    onClick: () -> Unit
) {
    // The background is applied before padding, so it fills the padded area as well as the
    // content.
    Column(
        modifier = modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape
            )
            .fillMaxWidth()
            .padding(
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
                horizontal = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeaderRow()

        DesignSystemText(
            modifier = Modifier.fillMaxWidth(),
            text = headingText,
            style = DesignSystemTypography.Style.Heading2,
            textAlign = TextAlign.Center
        )

        Spacer(
            modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
        )

        DesignSystemText(
            modifier = Modifier.fillMaxWidth(),
            text = bodyText,
            style = DesignSystemTypography.Style.Text2,
            textAlign = TextAlign.Center
        )

        Spacer(
            modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingLarge)
        )

        // The handler is passed through unchanged; this composable adds no enabled state or
        // debounce.
        DesignSystemTextButton(
            modifier = Modifier.fillMaxWidth(),
            text = buttonText,
            onClick = onClick
        )
    }
}
