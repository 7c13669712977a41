/*
 * Shows a full-height fatal error screen for the listing detail. It stacks a title, a body
 * message, markdown help text, a divider and a close button in a column of capped width that is
 * centered inside the box. The body uses the message carried by the props and falls back to a
 * default string when that message is null. Tapping the button calls the props' close action.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Heading2
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style.Text2
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

/**
 * Holds the composables for the error state, so callers reach them as
 * ListingDetailFatalErrorComposables.FatalError.
 */
internal object ListingDetailFatalErrorComposables {
    @Composable
    fun FatalError(props: ListingDetailProps.FatalError) {
        // fillMaxHeight together with the Center alignment places the column in the middle of the
        // available height.
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            // The width is capped at the large content-width dimension and 16dp side padding is
            // added, so the text does not stretch across wide screens, while each child is spaced
            // 16dp apart.
            Column(
                modifier = Modifier
                    .widthIn(max = dimensionResource(id = R.dimen.sg_content_width_large))
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {

                DesignSystemText(text = stringResource(id = R.string.listing_detail_error_title), style = Heading2)

                // The elvis operator picks props.message whenever it is non-null. Only a null
                // message shows the default body resource.
                val body = props.message ?: stringResource(id = R.string.listing_detail_error_body)

                DesignSystemText(
                    text = body,
                    style = Text2
                )

                // The help string is converted from markdown into annotated text and then
                // centered. The title and body keep the default alignment.
                DesignSystemText(
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        input = stringResource(id = R.string.listing_detail_error_help),
                        style = Text2
                    ),
                    textAlign = TextAlign.Center
                )

                Divider()

                // Modifier.align(Alignment.End) overrides the column's Start alignment for this
                // child only, which pushes the button to the trailing edge.
                TextButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = props.closeAction,
                ) {
                    Text(text = stringResource(id = R.string.listing_detail_error_action))
                }
            }
        }
    }
}
