/*
 * Lays out a vertical stack of generic content widgets from a list of GenericContentProps. Each
 * variant is sent to its own composable, and the widgets appear in list order. Widgets that can be
 * tapped do not handle the tap themselves; they pass the item's action to the one onClickAction
 * callback that the caller supplies. Text widgets turn their TextValue into a string with
 * toUserDisplayString, and buttons take their look from buttonStyle. All spacing comes from
 * DesignSystemTheme dimensions, which are read during composition.
 */
package com.galrotro.android.dayofevent.generic.content.compose

import android.text.format.DateUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.extensions.drawableImageBitmap
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.dayofevent.generic.content.GenericContentProps
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.formatting.number.compose.decimalCurrencyFormatter
import kotlinx.collections.immutable.ImmutableList

/**
 * Holds stateless composables that are grouped under one name. The only cached state is the values
 * that buttonStyle and RowButton keep with remember.
 */
object GenericWidgetsComposables {

    /**
     * Walks the list once and emits one widget per entry, in the same order, into a single Column.
     * contentPadding reaches only the Button variant; every other widget uses its own fixed theme
     * padding. The same onClickAction is passed to every widget that can be tapped, so the caller
     * decides what each action does.
     */
    @Composable
    fun GenericWidgetListView(
        modifier: Modifier = Modifier,
        contentPadding: PaddingValues? = null,
        genericWidgets: ImmutableList<GenericContentProps>,
        onClickAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    ) {
        // A plain Column does not scroll, so a long list needs scrolling from the caller's
        // modifier or from a scrolling parent.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // Spacer entries take their height directly from props.size. LineItems adds its own
            // trailing spacer, which this Column stacks below it.
            genericWidgets.forEach { props ->
                when (props) {
                    is GenericContentProps.AuxiliaryButtons -> AuxiliaryButtons(
                        buttons = props,
                        onClickAction = onClickAction,
                    )

                    is GenericContentProps.BulletedItem -> BulletedItem(
                        item = props,
                    )

                    is GenericContentProps.Button -> Button(
                        button = props,
                        onClickAction = onClickAction,
                        values = contentPadding,
                    )

                    is GenericContentProps.Carousel -> GenericContentCarousel(
                        carousel = props,
                        onClickAction = onClickAction,
                    )

                    is GenericContentProps.Headline -> Headline(
                        headline = props,
                    )

                    is GenericContentProps.Image -> Image(
                        image = props,
                        onClickAction = onClickAction,
                    )

                    is GenericContentProps.Keyline -> Keyline()

                    is GenericContentProps.LabelValue -> LabelValue(
                        value = props
                    )

                    is GenericContentProps.Paragraph -> Paragraph(
                        paragraph = props,
                    )

                    is GenericContentProps.Label -> Label(
                        label = props,
                    )

                    is GenericContentProps.Spacer -> Spacer(
                        modifier = Modifier.height(props.size)
                    )

                    is GenericContentProps.LineItems -> LineItems(props)

                    is GenericContentProps.RowButton -> RowButton(
                        button = props,
                        onClickAction = onClickAction
                    )
                }
            }
        }
    }

    /**
     * Places up to two text buttons side by side, with at most two per row. Each present button
     * has weight 1 with fill, so two buttons split the row evenly and a single button fills it. If
     * both are null, the padded FlowRow is still emitted, but it is empty.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun AuxiliaryButtons(
        buttons: GenericContentProps.AuxiliaryButtons,
        onClickAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                    vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
                ),
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
            maxItemsInEachRow = 2,
        ) {
            val buttonOneData = buttons.button1
            // The lambda captures the local non-null buttonOneData rather than buttons.button1, so
            // the action it sends cannot be null.
            if (buttonOneData != null) {
                DesignSystemTextButton(
                    modifier = Modifier.weight(1f, true),
                    false,
                    onClick = { onClickAction(buttonOneData.action) },
                    buttonStyle = buttonStyle(action = buttonOneData.action),
                    text = buttonOneData.text,
                )
            }

            val buttonTwoData = buttons.button2
            if (buttonTwoData != null) {
                DesignSystemTextButton(
                    modifier = Modifier.weight(1f, true),
                    false,
                    onClick = { onClickAction(buttonTwoData.action) },
                    buttonStyle = buttonStyle(action = buttonTwoData.action),
                    text = buttonTwoData.text,
                )
            }
        }
    }

    /**
     * Draws a full-width text button. When values is null, the default padding uses the theme's
     * horizontal margin for the sides and the list-item vertical margin for the top and bottom. In
     * GenericWidgetListView, values is the list's contentPadding, so a caller-supplied padding
     * replaces both of these defaults.
     */
    @Composable
    fun Button(
        button: GenericContentProps.Button,
        onClickAction: (GenericContent.Item.ItemAction.Action) -> Unit,
        values: PaddingValues? = null
    ) {
        // PaddingValues(horizontal, vertical) applies the first value to start and end and the
        // second to top and bottom.
        val padding = values ?: PaddingValues(
            DesignSystemTheme.dimensions.contentHorizontalMargin,
            DesignSystemTheme.dimensions.listItemVerticalContentMargin
        )
        DesignSystemTextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding),
            false,
            onClick = { onClickAction(button.action) },
            buttonStyle = buttonStyle(action = button.action),
            text = button.text,
        )
    }

    /**
     * Shows one line of text with a small triangle glyph in front of it as a bullet. The row is
     * aligned to the top, so text that wraps onto several lines keeps the bullet beside its first
     * line.
     */
    @Composable
    fun BulletedItem(
        item: GenericContentProps.BulletedItem,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .paddingHorizontalMargins()
                .padding(
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    bottom = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
                ),
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            // The right-pointing triangle is turned 45 degrees and pushed down by the grouped
            // spacing. This places it roughly level with the first line of Text3 text.
            Image(
                bitmap = drawableImageBitmap(R.drawable.shape_triangle_right_24),
                modifier = Modifier
                    .rotate(45f)
                    .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                contentDescription = null
            )

            DesignSystemText(
                modifier = Modifier.fillMaxWidth(),
                text = item.value.toUserDisplayString(),
                style = DesignSystemTypography.Style.Text3,
            )
        }
    }

    /**
     * Draws a Heading4 line with medium top spacing and small bottom spacing. This sets it further
     * apart from the item above than from the one below.
     */
    @Composable
    fun Headline(
        headline: GenericContentProps.Headline,
    ) {
        DesignSystemText(
            modifier = Modifier.padding(
                start = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
                end = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
            ),
            text = headline.value.toUserDisplayString(),
            style = DesignSystemTypography.Style.Heading4
        )
    }

    /**
     * Draws a remote image that fills the width and is cropped to fit. The image is tappable only
     * when the props carry an action.
     */
    @Composable
    fun Image(
        image: GenericContentProps.Image,
        onClickAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    ) {
        // The result is null when image.action is null, and otherwise it is a lambda that sends
        // that action. Building it outside the modifier chain lets ifNotNull decide whether to add
        // clickable.
        val onClick = image.action?.let { action -> { onClickAction(action) } }
        SgImage(
            model = image.url,
            contentDescription = image.accessibilityText,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .run {
                    // ifNotNull receives the current modifier and the possibly-null onClick. The
                    // block adds clickable with the non-null lambda. fillMaxWidth is applied
                    // afterwards in both cases.
                    ifNotNull(
                        lhs = this,
                        rhs = onClick,
                    ) { rhsData ->
                        clickable(onClick = rhsData)
                    }
                }
                .fillMaxWidth(),
        )
    }

    /**
     * Draws a full-width divider, inset by the layout margins.
     */
    @Composable
    fun Keyline() {
        DesignSystemDivider(
            modifier = Modifier
                .fillMaxWidth()
                .paddingLayoutMargins(),
        )
    }

    /**
     * Draws a Text2Strong label. It has standard top spacing, which is smaller than a Headline's
     * medium top spacing.
     */
    @Composable
    fun Label(
        label: GenericContentProps.Label,
    ) {
        DesignSystemText(
            modifier = Modifier.padding(
                start = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                end = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
            ),
            text = label.value.toUserDisplayString(),
            style = DesignSystemTypography.Style.Text2Strong
        )
    }

    /**
     * Draws a label and value pair. The label sits in a fixed 84 dp column and the value fills the
     * rest of the width.
     */
    @Composable
    fun LabelValue(
        value: GenericContentProps.LabelValue,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .paddingHorizontalMargins()
                .padding(vertical = DesignSystemTheme.dimensions.listItemVerticalContentMargin),
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
            verticalAlignment = Alignment.Top,
        ) {
            val label = value.label
            // A null label still takes up the 84 dp slot as an empty string. This keeps values
            // lined up across rows whether or not they have a label.
            DesignSystemText(
                modifier = Modifier.width(84.dp),
                text = label ?: "",
                style = DesignSystemTypography.Style.Text2Strong,
            )

            // With isMultiline false, the value is cut to one line with an ellipsis. With
            // isMultiline true, maxLines is Int.MAX_VALUE, so the text wraps without a limit.
            DesignSystemText(
                modifier = Modifier.fillMaxWidth(),
                text = value.value.toUserDisplayString(),
                color = DesignSystemTypography.Color.Secondary,
                style = DesignSystemTypography.Style.Text2,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (value.isMultiline) Int.MAX_VALUE else 1
            )
        }
    }

    /**
     * Stacks each line item with grouped spacing between the rows. An empty items list still emits
     * the padded Column and the trailing spacer.
     */
    @Composable
    fun LineItems(
        items: GenericContentProps.LineItems,
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
            ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
        ) {
            for (item in items.items) {
                LineItem(
                    item = item
                )
            }
        }

        // This spacer is outside the Column, so it is emitted into the caller's layout. In
        // GenericWidgetListView, that puts a standard vertical gap below the whole group.
        DesignSystemSpacer(Spacing.Vertical.Standard)
    }

    /**
     * Draws one row with the label on the left and an optional formatted amount on the right.
     */
    @Composable
    fun LineItem(
        item: GenericContentProps.LineItems.LineItem,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
        ) {
            // Only TOTAL rows use Text4 with the Secondary color. Every other type uses
            // Text4Strong with the Money color. The label and the price always share the same
            // style and color.
            val isTotal = item.type == GenericContentProps.LineItems.LineItem.Type.TOTAL
            val textStyle = when {
                isTotal -> DesignSystemTypography.Style.Text4
                else -> DesignSystemTypography.Style.Text4Strong
            }

            val textColor = when {
                isTotal -> DesignSystemTypography.Color.Secondary
                else -> DesignSystemTypography.Color.Money
            }

            // Weight 1 with fill gives the label all the width the price does not use. This keeps
            // the price at its natural width and pushes it to the end of the row.
            DesignSystemText(
                text = item.label ?: "",
                style = textStyle,
                color = textColor,
                modifier = Modifier.weight(1f, true)
            )
            // formatter is read through a property delegate from decimalCurrencyFormatter. It is
            // then called as a function on the numeric value.
            val formatter by decimalCurrencyFormatter()
            // priceText is null when currencyValue is null or its value is null. In that case no
            // price text is drawn, and the label keeps the full row.
            val priceText = item.currencyValue?.value?.let { formatter(it) }

            if (priceText != null) {
                DesignSystemText(
                    text = priceText,
                    style = textStyle,
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    /**
     * Draws body text in Text2 with small vertical spacing and the list-item horizontal spacing.
     */
    @Composable
    fun Paragraph(
        paragraph: GenericContentProps.Paragraph,
    ) {
        DesignSystemText(
            modifier = Modifier.padding(
                horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
            ),
            text = paragraph.value.toUserDisplayString(),
            style = DesignSystemTypography.Style.Text2
        )
    }

    /**
     * Draws a full-width tappable row with text on the left and a right chevron on the right. A
     * tap sends button.action to onClickAction.
     */
    @Composable
    fun RowButton(
        button: GenericContentProps.RowButton,
        onClickAction: (GenericContent.Item.ItemAction.Action) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onClickAction(button.action) }
                )
                .padding(
                    horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                    vertical = DesignSystemTheme.dimensions.listItemVerticalContentMargin,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Weight 1 lets the text take all the space left after the chevron, so the chevron
            // stays at the end of the row.
            DesignSystemText(
                text = button.text,
                style = DesignSystemTypography.Style.Text1Strong,
                modifier = Modifier.weight(1f, true)
            )

            val rightChevron = drawableImageBitmap(R.drawable.ic_chevron_right_24)
            // The painter is remembered with the bitmap as its key, so a new BitmapPainter is made
            // only when the bitmap instance changes.
            val rightChevronPainter = remember(rightChevron) { BitmapPainter(rightChevron) }
            // The tint uses the ambient content color with its alpha set to the current
            // LocalContentAlpha. This matches how Material icons normally tint.
            Icon(
                painter = rightChevronPainter,
                contentDescription = null,
                modifier = Modifier,
                tint = LocalContentColor.current.copy(LocalContentAlpha.current),
            )
        }
    }

    /**
     * Turns a TextValue into display text. It is composable because the date and ticket-meta cases
     * read LocalContext during composition.
     */
    @Composable
    fun GenericContentProps.TextValue.toUserDisplayString(): String {
        // DateLabel is formatted from date.time in milliseconds. It uses the device's locale and
        // default time zone, and shows the weekday, date, year and time in abbreviated form.
        // StringLabel returns its string unchanged. TicketMetaLabel is resolved through
        // displayValue using the context's resources.
        return when (this) {
            is GenericContentProps.TextValue.DateLabel -> {
                DateUtils.formatDateTime(
                    LocalContext.current,
                    date.time,
                    DateUtils.FORMAT_ABBREV_ALL or
                            DateUtils.FORMAT_SHOW_DATE or
                            DateUtils.FORMAT_SHOW_YEAR or
                            DateUtils.FORMAT_SHOW_WEEKDAY or
                            DateUtils.FORMAT_SHOW_TIME,
                )
            }

            is GenericContentProps.TextValue.StringLabel -> string
            is GenericContentProps.TextValue.TicketMetaLabel -> ticketMeta.displayValue(LocalContext.current.resources)
        }
    }

    /**
     * Maps an action's button type to a DesignSystemButtonStyle. The result is remembered with the
     * type as its key, so it is recomputed only when the type changes.
     */
    @Composable
    fun buttonStyle(
        action: GenericContent.Item.ItemAction.Action,
    ): DesignSystemButtonStyle {
        // The type is null when the action has no meta or the meta has no buttonType.
        val type = action.meta?.buttonType
        return remember(type) {
            // A null type falls back to LIGHT. For example, an action with no meta gets the
            // Secondary style.
            when (type ?: GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT) {
                // PRIMARY and AUXILIARY both map to the Primary style.
                GenericContent.Item.ItemAction.Action.Meta.ButtonType.PRIMARY,
                GenericContent.Item.ItemAction.Action.Meta.ButtonType.AUXILIARY -> DesignSystemButtonStyle.Primary

                GenericContent.Item.ItemAction.Action.Meta.ButtonType.LIGHT -> DesignSystemButtonStyle.Secondary
            }
        }
    }
}
