/*
 * Lays out an event info sheet from an ApiEventInfoBanner: an optional full-width header image
 * above a padded title and body. EventInfoBottomSheet reads the modal fields from the banner and
 * passes plain strings to HeaderImage and ContentSection, so those two have no dependency on the
 * banner type.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.listings.ApiEventInfoBanner

@Composable
internal fun EventInfoBottomSheet(
    modifier: Modifier,
    banner: ApiEventInfoBanner,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The image is drawn only when modalImage is non-null; otherwise the content section is
        // the first thing in the sheet.
        banner.modalImage?.let {
            HeaderImage(
                banner = it
            )
        }

        // A missing title or body becomes an empty string, so both text slots are still laid out
        // even when the banner has no modal text.
        ContentSection(
            title = banner.modalTitle ?: "",
            body = banner.modalBody ?: ""
        )
    }
}

/**
 * The parameter holds the image URL. FillWidth with wrapContentHeight scales the image to the
 * available width and lets its height follow the image's proportions.
 */
@Composable
internal fun HeaderImage(
    banner: String,
) {
    SgImage(
        url = banner,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
internal fun ContentSection(
    title: String,
    body: String,
) {
    // The large spacing value pads all four sides, while spacedBy places the grouped spacing
    // between the title and the body.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DesignSystemTheme.colors.backgroundPrimary)
            .padding(DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
        horizontalAlignment = Alignment.Start
    ) {
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Heading4,
            color = DesignSystemTypography.Color.Primary
        )

        DesignSystemText(
            text = body,
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Secondary,
        )
    }
}
