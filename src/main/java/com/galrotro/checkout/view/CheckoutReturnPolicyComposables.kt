/*
 * Draws the return policy in two forms: a compact expandable section inside checkout, and the
 * fuller content of a bottom sheet. The section's more-info button calls the props' tap callback,
 * and the sheet's OK button calls the props' close action. Opening and dismissing the sheet
 * therefore depend entirely on whoever supplies the props.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import androidx.compose.foundation.Image
import com.galrotro.checkout.presentation.props.BottomSheetProps
import com.galrotro.checkout.presentation.props.ReturnPolicyProps

public object CheckoutReturnPolicyComposables {

    /**
     * Accepts only the Displayed variant. The summary title and body fill the section, and the
     * fixed test tag lets UI tests find it.
     */
    @Composable
    public fun ReturnPolicy(props: ReturnPolicyProps.Displayed) {
        CheckoutExpandableTextSection(
            modifier = Modifier.testTag("test_tag_return_policy"),
            iconResId = R.drawable.ic_return_policy,
            title = props.summaryDisplayTitle,
            body = props.summaryDisplayBody,
            showMoreInfoButton = true,
            moreInfoAction = props.moreInfoTapped
        )
    }

    @Composable
    public fun ReturnPolicyMoreInfoBottomSheet(props: BottomSheetProps.ReturnPolicyMoreInfo) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The rich detail body is converted from markdown into annotated text in the Text2
            // style before the layout below uses it.
            val bodyText = buildDesignSystemAnnotatedTextFromMarkdown(markdown = props.richDetailDisplayBody, style = DesignSystemTypography.Style.Text2)
            // The header image is a decorative placeholder with no content description. It is
            // cropped to fill the width at a 2.08 width-to-height ratio, so a 416 dp wide screen
            // gives it a height of 200 dp.
            Image(
                painter = painterResource(R.drawable.checkout_event_listing_image_placeholder),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.08f)
            )
            // The inner column pads the text and button away from the edge-to-edge image and
            // spaces them 24 dp apart.
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(text = props.detailDisplayTitle, style = DesignSystemTypography.Style.Heading3, textAlign = TextAlign.Center)
                DesignSystemText(text = bodyText, textAlign = TextAlign.Center)
                // Tapping OK only calls the close action, because this composable holds no state
                // of its own for dismissing the sheet.
                Button(onClick = props.closeAction) {
                    Text(text = stringResource(id = R.string.modal_ok_button_text))
                }

            }
        }
    }
}
