/*
 * Draws a generic list widget in Compose: a banner with an optional image and text laid over it,
 * then a column of rows with an optional "view more" button. GenericListWidget stacks the banner
 * above GenericListList inside a Surface. The list checks the ViewMoreBehavior to decide whether
 * to cut the rows down and add a button that runs the behavior's callback. Row taps and avatar
 * taps go straight to the caller's lambdas with the tapped RowItem.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps.ViewMoreBehavior
import com.galrotro.rally.view.legacy.widgets.genericlist.util.buildDisplayString
import com.galrotro.rally.view.legacy.widgets.genericlist.util.convertTitleModelToProps

import kotlinx.collections.immutable.ImmutableList

public object GenericListComposables {
    @Composable
    public fun GenericListBanner(
        modifier: Modifier,
        props: BannerProps,
    ) {
        // Copying the props into locals lets the null checks below smart-cast them to non-null.
        val imageUrl = props.imageUrl
        val subtitle = props.subtitle
        // Children are drawn in order, so the text column sits over the bottom-left of the image;
        // with no image shown, the Box is only as tall as the text.
        Box(
            contentAlignment = Alignment.BottomStart,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .then(modifier),
        ) {
            if (imageUrl != null) {
                // The remembered flag has no key, so after one load error the image stays hidden
                // for the rest of this composition, even if imageUrl later changes.
                var imageVisible by remember { mutableStateOf(true) }
                if (imageVisible) {
                    // Passing null as the description marks the image as decorative for
                    // accessibility.
                    SgImage(
                        url = imageUrl,
                        description = null,
                        modifier = Modifier.aspectRatio(BANNER_ASPECT_RATIO),
                        onError = {
                            imageVisible = false
                        },
                    )
                }
            }
            Column(
                modifier = Modifier.paddingLayoutMargins(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // The subtitle uses the Heading4 style and the title uses Text2, so when both are
                // present the subtitle appears above the title in the larger style.
                if (subtitle != null) {
                    DesignSystemText(
                        text = buildDisplayString(
                            style = DesignSystemTypography.Style.Heading4,
                            titles = subtitle.convertTitleModelToProps(),
                        ),
                    )
                }
                DesignSystemText(
                    text = buildDisplayString(
                        style = DesignSystemTypography.Style.Text2,
                        titles = props.title.convertTitleModelToProps(),
                    ),
                )
            }
        }
    }

    @Composable
    public fun GenericListWidget(
        props: BannerProps,
        items: ImmutableList<RowItem>,
        viewMoreBehavior: ViewMoreBehavior,
        onRowItemClick: (RowItem) -> Unit,
        onRowAvatarClick: (RowItem) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Surface(
            modifier = modifier,
            content = {
                Column {
                    // The widget's own modifier is applied only to the Surface; the banner and
                    // list get a plain Modifier.
                    GenericListBanner(
                        modifier = Modifier,
                        props = props,
                    )
                    GenericListList(
                        list = items,
                        behavior = viewMoreBehavior,
                        onRowItemClick = onRowItemClick,
                        onRowAvatarClick = onRowAvatarClick,
                        modifier = Modifier,
                    )
                }
            },
        )
    }

    @Composable
    public fun GenericListList(
        list: ImmutableList<RowItem>,
        behavior: ViewMoreBehavior,
        onRowItemClick: (RowItem) -> Unit,
        onRowAvatarClick: (RowItem) -> Unit,
        modifier: Modifier,
    ) {
        // Only the first three items are shown when a "view more" action is available
        val showViewMore = behavior is ViewMoreBehavior.AllowViewMore && list.size > 3
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            modifier = Modifier.paddingLayoutMargins().then(modifier),
        ) {
            // Example: AllowViewMore with 5 items shows rows 0 to 2 and the button; with 3 items
            // it shows all 3 and no button; ShowAllItems with 10 items shows all 10.
            val displayList = if (showViewMore) list.take(3) else list
            // The index in the test tag counts only the displayed rows, so the tags run from
            // generic_list_item_0 up to at most generic_list_item_2 when the list is cut.
            displayList.forEachIndexed { index, item ->
                GenericRowComposables.GenericRowItem(
                    item = item,
                    onClick = { onRowItemClick(item) },
                    onTrackingClick = onRowAvatarClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("generic_list_item_$index"),
                )
            }
            if (showViewMore) {
                // The cast in onClick always succeeds, because showViewMore is true only when
                // behavior is AllowViewMore.
                DesignSystemTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.sg_generic_list_view_more),
                    onClick = { (behavior as ViewMoreBehavior.AllowViewMore).onClick() },
                    style = DesignSystemButtonStyle.Secondary,
                )
            }
        }
    }

    /**
     * This is width over height: a banner 360 dp wide gets an image about 172 dp tall.
     */
    private const val BANNER_ASPECT_RATIO: Float = 2.09f
}
