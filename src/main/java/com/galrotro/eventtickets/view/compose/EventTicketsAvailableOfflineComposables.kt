/*
 * Shows a modal bottom sheet with a title, body text and a back button, and keeps its visibility
 * in step with a flag the caller owns. The outer composable remembers the sheet state, turns each
 * change of the flag into a show or hide call, and passes the caller's dismiss callback both to
 * the state and to the content's back button. The content composable only lays out the sheet's
 * body and reports back clicks.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetGrabber
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText

object EventTicketsAvailableOfflineComposables {

    @Composable
    fun EventTicketsAvailableOfflineBottomSheet(
        shouldShow: Boolean,
        onDismiss: () -> Unit,
    ) {
        // The state receives onDismiss as its dismissal callback, so the caller hears about a
        // dismissal the sheet handles itself as well as about back clicks; the caller should reset
        // shouldShow there, because a flag left at true never changes the effect key, and a later
        // true would not reopen the sheet.
        val modalBottomSheetState = rememberModalBottomSheetStateWithDismissalTracking(
            onDismissed = { onDismiss() },
        )

        // Keyed on the flag, so the effect reruns on each change and on first composition; a new
        // value cancels a show or hide still in progress before starting the opposite call.
        LaunchedEffect(key1 = shouldShow) {
            if (shouldShow) {
                modalBottomSheetState.show()
            } else {
                modalBottomSheetState.hide()
            }
        }

        // The content is built only from the remembered state; visibility is driven through the
        // state, never by reading shouldShow here.
        DesignSystemModalBottomSheetLayout(
            state = modalBottomSheetState,
            sheetContent = {
                EventTicketsAvailableOfflineBottomSheetContent(
                    modifier = Modifier,
                    onBackClick = onDismiss,
                )
            },
        )
    }

    @Composable
    fun EventTicketsAvailableOfflineBottomSheetContent(
        modifier: Modifier,
        onBackClick: () -> Unit,
    ) {
        // The modifier passed in is applied before the background and the 20dp horizontal padding,
        // so the caller's modifiers wrap the padded, coloured column.
        Column(
            modifier = modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .padding(
                    horizontal = 20.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BottomSheetGrabber(
                modifier = Modifier
                    .padding(
                        top = DesignSystemTheme.dimensions.palette.half,
                    ),
            )
            DesignSystemText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                    ),
                text = stringResource(id = R.string.sg_available_offline_blurb_title),
                style = DesignSystemTypography.Style.Heading3,
            )
            DesignSystemText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 12.dp,
                    ),
                text = stringResource(id = R.string.sg_available_offline_blurb_body),
                style = DesignSystemTypography.Style.Text2,
            )
            // The button fills the width and gets the same vertical spacing above and below, which
            // leaves space under the last element of the sheet.
            DesignSystemTextButton(
                text = stringResource(id = R.string.sg_back_to_tickets),
                onClick = { onBackClick() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
            )
        }
    }
}
