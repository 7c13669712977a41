/*
 * Renders a featured carousel card in Compose. The card has an optional cropped banner image, then
 * a padded block with the promotional, primary and secondary titles and a price row, then an
 * optional list of nested generic widgets. Each section is drawn only when its props field is
 * non-null, so the card shrinks to whatever data is present. Actions from the nested widgets are
 * passed on to the caller's onAction, and their navigation callbacks do nothing. Colors held in
 * the props are wrapped into the design system's custom color type by the private extension at the
 * end.
 */
package com.galrotro.rally.view.legacy.widgets.generic.compose.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables

import kotlinx.collections.immutable.toImmutableList

/**
 * onClick is optional: ifNotNull is handed onClick and applies clickable with it. onAction is
 * needed even when props.items is null, since only the nested widget list calls it.
 */
@Composable
internal fun CarouselItemFeaturedCard(
    modifier: Modifier,
    props: FeaturedCardProps,
    onClick: (() -> Unit)?,
    onAction: (GenericContent.Item.ItemAction.Action) -> Unit,
) {
    // Empty PaddingValues gives the card no inner padding, so the banner reaches the card edges;
    // the text block adds its own margins through paddingLayoutMargins.
    DesignSystemCard(
        modifier = modifier
            .ifNotNull(onClick) {
                clickable(onClick = it)
            },
        values = PaddingValues(),
        elevation = DesignSystemCardElevation.Small,
    ) {
        Column {
            props.bannerImage?.let {
                // The banner is full width and fixed at 176 dp tall with Crop scaling, so an image
                // of any aspect ratio fills that band and the excess is cut off.
                SgImage(
                    url = it.imageUrl,
                    description = it.contentDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(176.dp),
                    contentScale = ContentScale.Crop,
                )
            }

            val where = props.secondaryTitle
            val name = props.primaryTitle
            val due = props.promotionalTitle
            // The padded column is emitted only if at least one of the five title or price fields
            // is set; without this check an all-null card would still get an empty block with
            // layout margins below the banner.
            if (due != null ||
                name != null ||
                where != null ||
                props.priceLabel != null ||
                props.priceDescription != null
            ) {
                Column(
                    modifier = Modifier
                        .paddingLayoutMargins(),
                ) {
                    // Each title adds its own trailing spacer, so gaps appear only after sections
                    // that exist; this title's optional color is wrapped by toDesignSystemColor.
                    due?.let {
                        DesignSystemText(
                            text = it.text,
                            style = DesignSystemTypography.Style.Heading3,
                            color = it.color?.toDesignSystemColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )

                        DesignSystemSpacer(Spacing.Vertical.Small)
                    }

                    name?.let {
                        DesignSystemText(
                            text = it,
                            style = DesignSystemTypography.Style.Heading4,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )

                        // A fixed 2 dp gap keeps the primary and secondary titles close together.
                        Spacer(Modifier.height(2.dp))
                    }

                    where?.let {
                        DesignSystemText(
                            text = it,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        // The FlowRow below is emitted whenever this column is, even when both
                        // price fields are null, in which case it has no children.
                        DesignSystemSpacer(Spacing.Vertical.Small)
                    }

                    // With at most two possible children and two items per row, the label and
                    // description share one row 8 dp apart when they fit; otherwise the
                    // description wraps below.
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        maxItemsInEachRow = 2,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        props.priceLabel?.let { priceLabel ->
                            val shape = RoundedCornerShape(6.dp)

                            // The modifier order matters: clipping to the 6 dp shape comes first
                            // so the optional background follows the rounded corners, and padding
                            // comes last so the colored area extends around the text instead of
                            // stopping at its edge.
                            Box(
                                content = {
                                    DesignSystemText(
                                        modifier = Modifier,
                                        text = priceLabel.textItemWithColor.text,
                                        style = DesignSystemTypography.Style.Text4,
                                        color = priceLabel.textItemWithColor.color?.toDesignSystemColor(),
                                    )
                                },
                                modifier = Modifier
                                    .clip(shape)
                                    .ifNotNull(priceLabel.backgroundColor) { color ->
                                        background(color = color)
                                    }
                                    .padding(horizontal = 6.dp, vertical = 2.dp),
                            )
                        }

                        props.priceDescription?.let { priceDescription ->
                            DesignSystemText(
                                text = priceDescription,
                                style = DesignSystemTypography.Style.Text4,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }

            // Items that are not GenericContentProps are dropped by filterIsInstance. onAction is
            // wrapped in remember keyed on onAction, so the lambda keeps its identity across
            // recompositions until the caller passes a new handler; the no-op navigation lambda is
            // remembered once.
            props.items?.let { items ->
                GenericWidgetsComposables.GenericWidgetListView(
                    genericWidgetsProps = items.filterIsInstance<GenericContentProps>().toImmutableList(),
                    onAction = remember(onAction) {
                        { action -> onAction.invoke(action) }
                    },
                    onNavigate = remember {
                        { _: Any -> /* NoOp */ }
                    },
                )
            }
        }
    }
}

/**
 * Inside the object, this refers to the CustomColor itself, so this@toDesignSystemColor is needed
 * to return the receiver Color; a new wrapper object is created on every call.
 */
private fun Color.toDesignSystemColor(): DesignSystemTypography.CustomColor =
    object : DesignSystemTypography.CustomColor {
        @Composable
        override fun composeColor(): Color = this@toDesignSystemColor
    }
