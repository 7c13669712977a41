/*
 * Two Compose preview functions render the design-system confirmation bottom sheet inside
 * SgPreview, using placeholder text and click handlers that do nothing. Both pass the Critical
 * style. The first fills every slot, including the image. The second leaves the image out, so it
 * shows the sheet with only an icon, title, body and three buttons. Editing these functions
 * changes only what the previews display. It does not change the sheet itself.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.control.button.DesignSystemPrimaryButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemSecondaryButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemSmallTextLinkButton
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Full-slot preview with a 48 dp map icon and a 132 dp venue image, so the layout can be checked
 * with both graphic slots filled at once.
 */
@Composable
private fun PreviewConfirmationBottomSheet() {
    SgPreview {
        // Each button gets fillMaxWidth, so all three stretch across the available width instead
        // of wrapping their labels. The empty onClick lambdas mean taps have no effect in the
        // preview.
        DesignSystemConfirmationBottomSheet(
            style = DesignSystemConfirmationBottomSheetStyle.Critical,
            icon = {
                Image(
                    modifier = Modifier.size(48.dp),
                    painter = painterResource(R.drawable.icon_mapview_fill),
                    contentDescription = null,
                )
            },
            image = {
                Image(
                    modifier = Modifier.size(132.dp),
                    painter = painterResource(id = R.drawable.map_venue_large),
                    contentDescription = null,
                )
            },
            title = { Text(text = "Confirmation Bottom Sheet") },
            body = { Text(text = "This is a confirmation bottom sheet which includes an icon, an image, a title, a body & buttons") },
            positiveButton = {
                DesignSystemPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                ) {
                    Text(text = "Positive Action")
                }
            },
            negativeButton = {
                DesignSystemSecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                ) {
                    Text(text = "Negative Action")
                }
            },
            tertiaryButton = {
                DesignSystemSmallTextLinkButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                ) {
                    Text(text = "Tertiary Action")
                }
            },
        )
    }
}

/**
 * Critical-titled preview that matches the full one except for two things: it has no image slot,
 * and it uses a 48 dp info-circle icon in place of the map icon.
 */
@Composable
private fun PreviewConfirmationBottomSheetCritical() {
    SgPreview {
        // No image argument is passed, so the sheet falls back on its own default value for that
        // parameter.
        DesignSystemConfirmationBottomSheet(
            style = DesignSystemConfirmationBottomSheetStyle.Critical,
            icon = {
                Image(
                    modifier = Modifier.size(48.dp),
                    painter = painterResource(R.drawable.ic_info_circle_48),
                    contentDescription = null,
                )
            },
            title = { Text(text = "Confirmation Bottom Sheet - Critical") },
            body = { Text(text = "This is a confirmation bottom sheet which includes an icon, a title, a body & buttons") },
            positiveButton = {
                DesignSystemPrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                ) {
                    Text(text = "Positive Action")
                }
            },
            negativeButton = {
                DesignSystemSecondaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                ) {
                    Text(text = "Negative Action")
                }
            },
            tertiaryButton = {
                DesignSystemSmallTextLinkButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {},
                ) {
                    Text(text = "Tertiary Action")
                }
            },
        )
    }
}
